/*
 * Introductory guide: builds two image pages with their go text hidden, one indicator dot per page
 * with the first selected, and hands the pages to a ViewPager. GuidePageChangeListener moves the
 * selection and, on the last page, arms the touch that ends the guide; fromFlash, read from the
 * flag extra, decides whether that touch also opens Flash2Activity.
 */
package com.telsavan.boss.flash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ScreenLockActivity {

	private ViewPager pager;

	List<View> pages;
	LinearLayout indicatorLayout;
	boolean fromFlash = false;

	/**
	 * num must be at least 1, since child 0 is selected after the loop.
	 */
	private void addIndicators(int num) {

		for (int i = 0; i < num; i++) {

			View indicatorView = LayoutInflater.from(getApplicationContext())
					.inflate(R.layout.view_indicator, null);

			indicatorLayout.addView(indicatorView);

		}
		// 第一个设置成选中时效果
		indicatorLayout.getChildAt(0).setSelected(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_guide);
		fromFlash = this.getIntent().getBooleanExtra("flag", false);
		pager = (ViewPager) findViewById(R.id.guide_view_pager);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		
		this.pages = new ArrayList<>();

		int[] res = {R.drawable.a_1, R.drawable.a_2 };

		// Pages are added in res order, and the indicator count passed below equals the page
		// count.
		for (int i = 0; i < res.length; i++) {
			// No page shows the go text.
			addPage(res[i],View.GONE);
		}

		// 添加指示器
		addIndicators(res.length);

		pager.setAdapter(new GuidePagerAdapter(this, pages));
		
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));

	}
	
	private void addPage(int source, int visibility) {

		View page = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.view_guide_page, null);

		ImageView img = (ImageView) page.findViewById(R.id.img);
		TextView go = (TextView) page.findViewById(R.id.go);

		img.setImageResource(source);
		go.setVisibility(visibility);

		pages.add(page);
	}

}
