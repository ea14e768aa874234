/*
 * Shows the about screen: it sets up the title bar with a back button and a hidden right button,
 * reads the app's version name from the package manager and displays it, and sends taps on three
 * rows to other screens. onClick switches on the view id: back finishes, the agreement row opens
 * WebViewShowActivity with a url and a title, the guide row opens GuideActivity with flag true,
 * and the flash row opens Flash3Activity.
 */
package com.telsavan.boss.set.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.flash.Flash3Activity;
import com.telsavan.boss.flash.GuideActivity;

/**
 * 关于界面
 */
public class AboutMiDoActivity extends com.telsavan.boss.common.ScreenLockActivity implements View.OnClickListener {
	
	private Button backButton;		// 返回
	private Button hiddenButton;	// 右侧隐藏按钮
	private TextView titleView;		// 标题
	
	private TextView versionView;	// 当前版本号
	private RelativeLayout agreementLayout;	// 用户协议
	private RelativeLayout guideLayout;		// 软件导航
	private RelativeLayout flashLayout;		// 闪屏再现
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		this.setContentView(R.layout.activity_adout_mido);
		
		super.onCreate(savedInstanceState);
		
		// 返回
		this.backButton = (Button)this.findViewById(R.id.left_button);
		this.backButton.setText("返回");
		// 右侧隐藏按钮
		this.hiddenButton = (Button)this.findViewById(R.id.right_hidden_button);
		this.hiddenButton.setVisibility(View.GONE);
		// 标题
		this.titleView = (TextView)this.findViewById(R.id.title_text);
		this.titleView.setText("关于示例应用");
		
		// 绑定监听
		this.backButton.setOnClickListener(this);
			
		// 用户协议
		this.agreementLayout = (RelativeLayout)this.findViewById(R.id.set_agreement_layout);
		// 软件导航
		this.guideLayout = (RelativeLayout)this.findViewById(R.id.set_guide_layout);
		// 闪屏再现
		this.flashLayout = (RelativeLayout)this.findViewById(R.id.set_flash_layout);
		// 监听
		this.agreementLayout.setOnClickListener(this);
		this.guideLayout.setOnClickListener(this);
		this.flashLayout.setOnClickListener(this);
		
		// 显示当前版本号
		this.versionView = (TextView)this.findViewById(R.id.set_about_midou_version_text);
		// 获取当前版本名称
		String versionName = this.getVersionName();
		this.versionView.setText("当前版本 "+versionName);
	}
	
	/**
	 * Looks up this package's own info with flags 0; if that throws NameNotFoundException, the
	 * trace is printed and the initial value is returned, so the version label is still set.
	 */
	private String getVersionName(){
		String versionName = "";
		try{
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	public void onClick(View v) {
		// One Intent variable serves all three navigation cases; the back case never uses it.
		Intent intent = null;
		switch(v.getId()){
			case R.id.left_button:
				this.finish();
				break;
			case R.id.set_agreement_layout:
				// 跳转到用户协议
				intent = new Intent(AboutMiDoActivity.this,WebViewShowActivity.class);
				// The agreement page URL is ApiUrls.baseUrl with "/bossxieyi.html" appended,
				// passed as the "url" extra.
				intent.putExtra("url", ApiUrls.baseUrl + "/bossxieyi.html");
				intent.putExtra("title", "用户协议");
				this.startActivity(intent);
				
				break;
				
			case R.id.set_guide_layout:
				// 跳转到软件导航
				intent = new Intent(AboutMiDoActivity.this,GuideActivity.class);
				intent.putExtra("flag", true);
				this.startActivity(intent);
				
				break;
			case R.id.set_flash_layout:
				// 跳转到闪屏再现
				intent = new Intent(AboutMiDoActivity.this,Flash3Activity.class);
				this.startActivity(intent);
				break;
		}
		
	}


}
