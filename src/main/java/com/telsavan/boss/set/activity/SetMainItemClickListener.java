/*
 * Opens the screen for a tapped settings item by its list position, matching
 * SetMainActivity.menuClasses. Position 2 is the exception: it picks a phone-binding screen from
 * the saved user.
 */
package com.telsavan.boss.set.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.activity.BindingPhoneActivity;
import com.telsavan.boss.login.activity.IsBindingPhoneActivity;
import com.telsavan.boss.login.unit.User;

/**
 * 菜单 
 */
final class SetMainItemClickListener implements AdapterView.OnItemClickListener{
    
    private SetMainActivity activity;

    SetMainItemClickListener(SetMainActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(i==2){
            // The user is parsed with fastjson from the "user" string in the "login" preferences.
            User user = JSON.parseObject(AppUtils.getPrefString(activity.context, "login", "user"), User.class);
            // A phone number that is blank after trimming opens BindingPhoneActivity; any other
            // number opens IsBindingPhoneActivity.
            if(user.getMtel().trim().length()==0){
                activity.context.startActivity(new Intent(activity.context, BindingPhoneActivity.class));
            }else{
                activity.context.startActivity(new Intent(activity.context, IsBindingPhoneActivity.class));
            }
        }else{
            activity.context.startActivity(new Intent(activity.context, activity.menuClasses[i]));
        }
    }

}
