/*
 * Full-screen pager over the price pictures that PriceListActivity sends. The data extra is parsed
 * back into Price objects, and pos is the 1-based start position. A SafeViewPager built in code is
 * added to the container layout. PhotoPagerAdapter, ViewPagerPageListener and
 * ViewPagerCloseListener are given this activity, whose prices and counterView are
 * package-private.
 */
package com.telsavan.boss.data.price.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.R;
import com.telsavan.boss.data.price.unit.Price;

import java.util.List;

public class ViewPagerActivity extends Activity{
	
	private SafeViewPager pagerView;
	
	private LinearLayout pagerContainer;
	private Button backButton;
	private Button hideButton;
	private TextView titleView;
	TextView counterView;
	List<Price> prices;
	private int position;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.view_pager);
		super.onCreate(savedInstanceState);
		prices = JSON.parseArray(this.getIntent().getStringExtra("data"), Price.class);
		// pos defaults to 1 and is 1-based, so the pager opens on item pos - 1 and the counter
		// reads, for example, 3/7.
		position = getIntent().getIntExtra("pos", 1);
		backButton = ((Button) findViewById(R.id.back));
		hideButton = ((Button) findViewById(R.id.extra_button));
		titleView = ((TextView) findViewById(R.id.title));
		backButton.setText("返回");
		hideButton.setVisibility(View.GONE);
		titleView.setText(getIntent().getStringExtra("title"));
		backButton.setOnClickListener(new ViewPagerCloseListener(this));
		pagerView = new SafeViewPager(this);
		pagerContainer = (LinearLayout)findViewById(R.id.container);
		
		counterView = (TextView)findViewById(R.id.counter);
		
		// The pager is added with full width and wrapped height under the title bar's container.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pagerContainer.addView(pagerView, params);
		pagerView.setAdapter(new PhotoPagerAdapter(this));
		pagerView.setCurrentItem(position - 1);
		counterView.setText(position + "/" + prices.size());
		pagerView.setOnPageChangeListener(new ViewPagerPageListener(this));
	}
}
