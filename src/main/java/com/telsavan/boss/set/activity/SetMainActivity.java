/*
 * Settings home screen with a sliding side menu. initContent builds a six-item submenu from three
 * parallel arrays and wires up the title bar and logout button. Item taps go to
 * SetMainItemClickListener. The logout button opens a confirmation dialog whose buttons are
 * handled by LogoutConfirmClickListener and LogoutCancelClickListener, which read context and
 * logoutDialog from this activity. A second back press within two seconds calls
 * BaseActivityManager.exit.
 */
package com.telsavan.boss.set.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.telsavan.boss.R;
import com.telsavan.boss.application.BaseActivityManager;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.MenuActivity;
import com.telsavan.boss.login.activity.BindingPhoneActivity;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统设置
 */
public class SetMainActivity extends MenuActivity{
    
    Context context;
    private Button menuButton;
    private TextView titleView;
    private Button rightButton;

    private NoScrollListView menuList;
    private Button logoutButton;
    /**
     * A new dialog replaces this one on each logout click, and the two logout listeners cancel
     * whichever instance is current.
     */
    LayoutDialog logoutDialog;
    
    /**
     * The title, icon and class arrays are parallel: entry i of each describes list position i, so
     * they must keep the same length and order.
     */
    private String[] menuTitles = {"登录密码","锁屏密码", "手机绑定", "提出建议", "软件分享", "关于橙星"};
    private int[] menuIcons = {R.drawable.set_password,R.drawable.set_lockpwd,R.drawable.set_binding ,R.drawable.set_suggest,R.drawable.set_share,R.drawable.set_about};
    /**
     * Package-private so SetMainItemClickListener can start the class for the tapped position.
     * Position 2 is not started from here but chosen by phone-binding state.
     */
    Class[] menuClasses = {ChangePwdActivity.class,ScreenLockONActivity.class,BindingPhoneActivity.class,SuggestActivity.class,ShareActivity.class,AboutMiDoActivity.class};
    
    
    @Override
    public final void initContent() {
        
        context=this;
        menuButton = (Button) findViewById(R.id.mybutton_left);
        menuButton.setText("菜单");
        rightButton = (Button) findViewById(R.id.mybutton_right);
        rightButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("系统设置");
        menuButton.setOnClickListener(this);
        
        logoutButton=(Button) findViewById(R.id.set_main_logout);
        logoutButton.setOnClickListener(this);
        
        menuList=(NoScrollListView)findViewById(R.id.set_sub_menu);
        List<Map<String, Object>> mapList=new ArrayList<Map<String,Object>>();
        
        for (int i = 0; i < menuTitles.length; i++) {
            Map<String, Object> tmpMap=new HashMap<String, Object>();
            tmpMap.put("name", menuTitles[i]);
            tmpMap.put("draw", menuIcons[i]);
            // The class is stored in the row map too, but the adapter binds only "draw" and
            // "name", and clicks read menuClasses by position.
            tmpMap.put("menuClass", menuClasses[i]);
            mapList.add(tmpMap);
            
        }

        SimpleAdapter adapter = new SimpleAdapter(this, mapList, R.layout.common_menu_item, new String[]{"draw","name"},new int[]{R.id.common_menu_item_icon,R.id.common_menu_item_title});
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new SetMainItemClickListener(this));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.set_main);
        super.onCreate(savedInstanceState);
        setMenuMode(SlidingMenu.LEFT);
        setTouchMode(1);
    }
    
    private long lastBackPressTime = 0;
    /**
     * The window in milliseconds within which a second back press counts as exit.
     */
    private long exitIntervalMillis = 2000;

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the second exits.
        // A press at 13000 after one at 10000 only shows the toast again.
        long time = System.currentTimeMillis();
        if (time - lastBackPressTime >= exitIntervalMillis) {
            AppUtils.showToast(this, "再按一次退出");
        } else {
            BaseActivityManager.exit(this);
            // Returning here skips recording the time, which only matters for presses that show
            // the toast.
            return;
        }
        lastBackPressTime = time;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybutton_left:
                menu.toggle();
                break;
            case R.id.set_main_logout:
                // A fresh dialog is made per click; it is shown before its child views are looked
                // up and configured.
                logoutDialog = new LayoutDialog(context,R.style.laydia, R.layout.confirm_dialog_lay);
                logoutDialog.show();                
                logoutDialog.findViewById(R.id.confirm_dialog_title).setVisibility(View.GONE);
                // The cancel view is hidden, and the reset view acts as the cancel button below.
                logoutDialog.findViewById(R.id.confirm_dialog_cancel).setVisibility(View.GONE);
                TextView contentText=(TextView)logoutDialog.findViewById(R.id.confirm_dialog_content);
                contentText.setTextColor(context.getResources().getColor(R.color.common_red));
                contentText.setText("确定要注销登录吗？");
                
                TextView submitButton = (TextView) logoutDialog.findViewById(R.id.confirm_dialog_submit);
                TextView resetButton = (TextView) logoutDialog.findViewById(R.id.confirm_dialog_reset);
                submitButton.setOnClickListener(new LogoutConfirmClickListener(this));
                resetButton.setOnClickListener(new LogoutCancelClickListener(this));
                break;
            default:
                break;
        }
        // The superclass handler runs for every click, after the cases above.
        super.onClick(view);
    }

}
