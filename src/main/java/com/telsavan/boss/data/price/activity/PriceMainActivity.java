/*
 * Shows the top-level price screen: a grid of nine categories built from drawable icons and the
 * name string array. Back closes the screen. The extra button, labelled 说明 (Directions), opens
 * PriceDirectionsActivity, and grid item clicks go to PriceCategoryClickListener.
 */
package com.telsavan.boss.data.price.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceMainActivity extends ScreenLockActivity implements
		View.OnClickListener {
	/**
	 * Icons and titles pair up by index. The name array needs at least nine entries, or building
	 * the grid throws ArrayIndexOutOfBoundsException.
	 */
	private int[] icons = { R.drawable.img1, R.drawable.img2, R.drawable.img3,
			R.drawable.img4, R.drawable.img5, R.drawable.img6,
			R.drawable.img7, R.drawable.img8, R.drawable.img9 };
	String[] titles;
	private Button backButton;
	private Button helpButton;
	private TextView titleView;

	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This screen reuses the price_list layout, so its grid is the same price_item view that
		// PriceListActivity fills.
		setContentView(R.layout.price_list);
		super.onCreate(savedInstanceState);
		backButton = ((Button) findViewById(R.id.back));
		helpButton = ((Button) findViewById(R.id.extra_button));
		titleView = ((TextView) findViewById(R.id.title));

		titleView.setText("价目表");
		backButton.setText("返回");
		helpButton.setText("说明");
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);

		titles = getResources().getStringArray(R.array.name);
		gridView = (GridView) findViewById(R.id.price_item);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < icons.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", icons[i]);
			map.put("text", titles[i]);
			data.add(map);
		}

		// Each row's image key, an int drawable id, binds to category_image, and its text key
		// binds to price_description.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, data,
				R.layout.price_gridview_item, new String[] { "image", "text" },
				new int[] { R.id.category_image, R.id.price_description });
		// 设置数据源
		gridView.setAdapter(simpleAdapter);
		gridView.setOnItemClickListener(new PriceCategoryClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.extra_button:
			startActivity(new Intent(this, PriceDirectionsActivity.class));
			break;
		default:
			break;
		}
	}
}
