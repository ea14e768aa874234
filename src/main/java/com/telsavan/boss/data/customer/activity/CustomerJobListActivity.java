/*
 * Shows the preset professions from R.array.job_type as a plain list. Item clicks go to
 * JobItemClickListener and the cancel button to JobListCancelListener, both bound to this
 * activity. The save button is hidden, so a choice is made only by tapping a row.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

/**
 * 职业列表
 */
public class CustomerJobListActivity extends ScreenLockActivity {
	private ListView jobList;
	private String[] jobs;
	
	private TextView titleView;
	private Button cancelButton;
	private Button saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_job_list);
		this.jobs = getResources().getStringArray(R.array.job_type);
		super.onCreate(savedInstanceState);
		
		this.cancelButton = (Button) this.findViewById(R.id.cancelbutton);
		this.saveButton = (Button) this.findViewById(R.id.savebutton);
		this.saveButton.setVisibility(View.GONE);
		this.titleView = (TextView) this.findViewById(R.id.titleview);
		this.titleView.setText("职业");
		this.saveButton.setText("保存");
		this.cancelButton.setText("取消");
		
		this.cancelButton.setOnClickListener(new JobListCancelListener(CustomerJobListActivity.this));
		
		jobList = (ListView) this.findViewById(R.id.joblist);
		// Each row uses R.layout.list_item, with the job name shown in its list_item_name text
		// view.
		ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.list_item_name, jobs);
		jobList.setAdapter(adapter);
		jobList.setOnItemClickListener(new JobItemClickListener(CustomerJobListActivity.this));
	}
}
