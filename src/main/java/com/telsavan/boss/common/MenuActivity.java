/*
 * Base screen that attaches a two-sided sliding menu to every subclass and routes the left menu's
 * entries to the app's main screens. onCreate builds the menu, fills the right panel with the
 * stored user's day counts, and registers this activity as the click handler for all entries. It
 * then calls initContent so the subclass can set up its own view. Each click first closes the menu
 * and sets its mode. When the target screen differs from the current class, the current activity
 * finishes and the target starts, so only one of these screens stays on the back stack.
 */
package com.telsavan.boss.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.clerk.activity.ClerkListActivty;
import com.telsavan.boss.data.DataMainActivity;
import com.telsavan.boss.lock.activity.DataLockActivity;
import com.telsavan.boss.log.activity.LogManageActivty;
import com.telsavan.boss.login.unit.User;
import com.telsavan.boss.main.activity.MainActivity;
import com.telsavan.boss.set.activity.SetMainActivity;
import com.telsavan.boss.wight.ProgressWheel;

public class MenuActivity extends ScreenLockActivity implements
View.OnClickListener {

	/**
	 * Built once in onCreate. setMenuMode and setTouchMode dereference it, so they must not be
	 * called before onCreate has run.
	 */
	public SlidingMenu menu;


	/**
	 * Switches which side panels can open. For example, LEFT disables the right-hand panel.
	 */
	public final void setMenuMode(int mode) {
		this.menu.setMode(mode);

	}

	public final void setTouchMode(int mode) {
		this.menu.setTouchModeAbove(mode);

	}

	/**
	 * Runs as the last step of onCreate, after the menu is attached. It is empty here; subclasses
	 * override it to build their own screen.
	 */
	public void initContent() {

	}


	@Override
	public void onClick(View v) {

		// Every menu entry follows the same pattern: toggle to close the menu, set the menu mode,
		// then swap screens unless the current class is already the target.
		switch (v.getId()) {
		case R.id.yewuManageLayout:

			menu.toggle();
			// Only the main screen keeps both panels. Every other target sets the mode to LEFT,
			// which hides the right panel showing the user's day counts.
			setMenuMode(SlidingMenu.LEFT_RIGHT);
			if (getClass()!=MainActivity.class) {
				// Finishing before starting the target means moving between menu screens replaces
				// the current one instead of stacking on top of it.
				this.finish();
				Intent intent = new Intent(this.getApplicationContext(),MainActivity.class);
				startActivity(intent);

			}
			break;

		case R.id.shujuManageLayout:

			menu.toggle();
			setMenuMode(SlidingMenu.LEFT);
			if (getClass()!=DataMainActivity.class) {
				this.finish();
				Intent intent = new Intent(this.getApplicationContext(),DataMainActivity.class);
				startActivity(intent);

			}
			break;

			case R.id.data_lock_bt:

			menu.toggle();
			setMenuMode(SlidingMenu.LEFT);
			if (getClass()!=DataLockActivity.class) {
				this.finish();
				Intent intent = new Intent(this.getApplicationContext(),DataLockActivity.class);
				startActivity(intent);

			}
			break;


		case R.id.clerkManageLayout:

			menu.toggle();
			setMenuMode(SlidingMenu.LEFT);
			if (getClass()!=ClerkListActivty.class) {
				this.finish();
				Intent intent = new Intent(this.getApplicationContext(),ClerkListActivty.class);
				startActivity(intent);

			}
			break;


		case R.id.logManageLayout:

			menu.toggle();
			setMenuMode(SlidingMenu.LEFT);
			if (getClass()!=LogManageActivty.class) {
				this.finish();
				Intent intent = new Intent(this.getApplicationContext(),LogManageActivty.class);
				startActivity(intent);

			}
			break;
		case R.id.settingLayout:

			menu.toggle();
			setMenuMode(SlidingMenu.LEFT);
			if (getClass()!=SetMainActivity.class) {

				this.finish();

				Intent intent = new Intent(this.getApplicationContext(),SetMainActivity.class);
				startActivity(intent);

			}
			break;
		// The right panel's entry opens no screen; it only shows a toast.
		case R.id.getMoneyLayout:
			AppUtils.showToast(this , "暂未开通");
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		// A fresh activity instance always has a null menu, so this block runs on every creation.
		if (menu == null) {

			menu = new SlidingMenu(this);
			// The mode starts as LEFT_RIGHT. Screens reached through the menu then narrow it to
			// LEFT in onClick.
			menu.setMode(SlidingMenu.LEFT_RIGHT);
			menu.setShadowWidthRes(R.dimen.shadow_width);
			menu.setShadowDrawable(R.drawable.shadow);
			// 设置滑动菜单视图的宽度
			menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			// 设置渐入渐出效果的值
			menu.setFadeDegree(0.5f);
			/**
			 * SLIDING_WINDOW will include the Title/ActionBar in the content
			 * section of the SlidingMenu, while SLIDING_CONTENT does not.
			 */
			menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
			// 为侧滑菜单设置布局
			View menuLeftView = LayoutInflater.from(this).inflate(
					R.layout.sliding_menu_leftlayout, null);
			View menuRightView = LayoutInflater.from(this).inflate(
					R.layout.sliding_menu_rightlayout, null);
			// The primary menu is the left layout, holding the navigation entries. The secondary
			// menu is the right layout, holding the progress wheel and counts.
			menu.setMenu(menuLeftView);
			menu.setSecondaryMenu(menuRightView);
			LinearLayout yewuManageLayout = (LinearLayout) menuLeftView
					.findViewById(R.id.yewuManageLayout);
			LinearLayout shujuManageLayout = (LinearLayout) menuLeftView
					.findViewById(R.id.shujuManageLayout);
			LinearLayout data_lock_bt = (LinearLayout) menuLeftView
					.findViewById(R.id.data_lock_bt);
			LinearLayout clerkManageLayout = (LinearLayout) menuLeftView
					.findViewById(R.id.clerkManageLayout);
			LinearLayout logManageLayout = (LinearLayout) menuLeftView
					.findViewById(R.id.logManageLayout);
			LinearLayout SetmanageLayout = (LinearLayout) menuLeftView
					.findViewById(R.id.settingLayout);
			ProgressWheel pw_spinner  = (ProgressWheel) menuRightView.findViewById(R.id.pw_spinner);
			TextView dakuanLoyal_tv = (TextView) menuRightView.findViewById(R.id.dakuanLoyal_tv);
			TextView dakuanCount = (TextView) menuRightView
					.findViewById(R.id.dakuanCount);
			RelativeLayout getMoneyLayout = (RelativeLayout) menuRightView
					.findViewById(R.id.getMoneyLayout);
			// 点击侧滑菜单的子菜单布局
			getMoneyLayout.setOnClickListener(this);
			// The user is read back as JSON from the "user" key of the "login" preferences. It is
			// parsed with fastjson into User.
			User user = JSON.parseObject(AppUtils.getPrefString(this , "login" , "user" ), User.class);
			int days = user.getDays();
			int daysleft = user.getDaysleft();
			dakuanCount.setText(String.valueOf(daysleft));
			// Integer math truncates both values. For example, with days 30 and daysleft 12, the
			// label reads "40%" and the wheel gets (30-12)*360/30 = 216. With days 7 and daysleft
			// 3, the label reads 300/7 = "42%".
			dakuanLoyal_tv.setText(daysleft*100/days + "%");
			pw_spinner.setProgress((days-daysleft)*360/days);
			yewuManageLayout.setOnClickListener(this);
			shujuManageLayout.setOnClickListener(this);
			data_lock_bt.setOnClickListener(this);
			clerkManageLayout.setOnClickListener(this);
			logManageLayout.setOnClickListener(this);
			SetmanageLayout.setOnClickListener(this);

		}

		// initContent runs even on the path where the menu already exists, so subclass setup
		// always happens after super.onCreate.
		initContent();


	}


}
