/*
 * Handles a tap on a clerk row: it stores that clerk's staff id on the activity, checks only that
 * clerk, shows its name as the title, calls HttpMainData, then dismisses the popup.
 */
package com.telsavan.boss.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavan.boss.main.unit.Clerk;

/**
 * 店员点击事件
 */
final class ClerkItemClickListener implements AdapterView.OnItemClickListener{
	private MainActivity activity;

	ClerkItemClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes activity.clerks directly, so that list must line up with the rows
		// shown.
		Clerk clerk = this.activity.clerks.get(position);
		this.activity.staffId = clerk.getStaffid();

		for(int i=0;i < this.activity.clerks.size();i++){
			this.activity.clerks.get(i).setCheck(false);	
		}
		// 更新标题
		this.activity.titleView.setText(clerk.getName());
		// 更新选项
		this.activity.clerks.get(position).setCheck(true);
		// 请求
		this.activity.HttpMainData();
		// 关闭
		this.activity.popupWindow.dismiss();
	}

}
