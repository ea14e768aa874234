/*
 * Lets the user edit a free-text "other" value whose entries are separated by "/", beside a grid
 * of predefined hobbies that is kept in step with the text. The text box is the source of truth:
 * splitSelectedHobbies parses it into selectedHobbies, and buildHobbies marks each resource hobby
 * checked when its trimmed name is in that list. syncSelectedHobbies merges the grid's check marks
 * back and rewrites the text. The starting value comes from the "other" intent extra.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.customer.adapter.HobbyAdapter;
import com.telsavan.boss.data.customer.unit.Hobby;

import java.util.ArrayList;
import java.util.List;

public class CustomerOtherActivity extends ScreenLockActivity {

	private TextView titleText;
	private Button saveButton, cancelButton;
	String otherValue;
	List<Hobby> hobbies;
	List<String> selectedHobbies;
	private String[] hobbyNames;
	private GridView hobbyGrid;
	HobbyAdapter hobbyAdapter;
	/**
	 * Passed to HobbyAdapter so grid cells can post messages back to this activity.
	 */
	Handler handler = new OtherHandler(this);
	EditText otherEdit;

	private TextWatcher textWatcher = new EmptyOtherTextWatcher(this);

	/**
	 * selectedHobbies and hobbyNames must be filled first. For names " Reading" and "Chess" with
	 * the text "Chess/", Reading is unchecked and Chess checked, and names are stored trimmed.
	 */
	private void buildHobbies() {
		for (int i = 0; i < hobbyNames.length; i++) {
			Hobby h = new Hobby();
			h.setName(hobbyNames[i].trim());
			h.setCheck(false);
			for (int j = 0; j < selectedHobbies.size(); j++) {
				if (h.getName().equals(selectedHobbies.get(j))) {
					h.setCheck(true);
					break;
				}
			}
			hobbies.add(h);
		}
	}

	/**
	 * Re-reads the text box as the source of truth. String.split drops trailing empty parts, so
	 * "a/b/" gives [a, b]. Empty entries, such as the one an empty box gives, are skipped.
	 */
	final void splitSelectedHobbies() {
		otherValue = otherEdit.getText().toString();

		String array[] = otherValue.split("/");
		selectedHobbies.clear();
		for (int i = 0; i < array.length; i++) {
			if (array[i].length() > 0) {
				selectedHobbies.add(array[i]);
			}
		}
	}

	/** 按兴趣的选中状态更新输入框内容 */
	static void syncSelectedHobbies(CustomerOtherActivity activity) {
		activity.splitSelectedHobbies();
		for (int j = 0; j < activity.hobbies.size(); j++) {
			Hobby h = activity.hobbies.get(j);
			if (h.isCheck()) {
				if (!activity.selectedHobbies.contains(h.getName().trim())) {
					activity.selectedHobbies.add(h.getName());
				}
			} else if (activity.selectedHobbies.contains(h.getName().trim())) {
				activity.selectedHobbies.remove(h.getName());
			}
		}
		activity.otherValue = "";
		for (int i = 0; i < activity.selectedHobbies.size(); i++) {
			activity.otherValue = activity.otherValue + activity.selectedHobbies.get(i) + "/";
		}
		activity.otherEdit.setText(activity.otherValue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_other);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		otherValue = intent.getStringExtra("other");

		cancelButton = (Button) findViewById(R.id.btn_back);
		saveButton = (Button) findViewById(R.id.btn_add);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("其他");
		saveButton.setText("保存");
		cancelButton.setText("取消");
		otherEdit = (EditText) findViewById(R.id.et_other);
		otherEdit.setText(otherValue);
		selectedHobbies = new ArrayList<String>();

		// 初始化选择的兴趣/特长
		splitSelectedHobbies();

		hobbies = new ArrayList<Hobby>();
		hobbyNames = getResources().getStringArray(R.array.hobby_array);
		buildHobbies();
		hobbyGrid = (GridView) findViewById(R.id.hobby_grid);
		hobbyAdapter = new HobbyAdapter(this, hobbies, handler);
		hobbyGrid.setAdapter(hobbyAdapter);
		otherEdit.addTextChangedListener(textWatcher);
		hobbyGrid.setOnItemClickListener(new OtherHobbyItemClickListener(this));
		saveButton.setOnClickListener(new OtherSaveClickListener(this));
		cancelButton.setOnClickListener(new OtherFinishClickListener(this));
	}

}
