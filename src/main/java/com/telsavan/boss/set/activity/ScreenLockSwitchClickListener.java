/*
 * Toggles the current user's screen-lock flag and updates the switch image and lock layout to
 * match. The flag is kept in the "screenlockpwd" preferences under the username followed by
 * "screenlockpwdon".
 */
package com.telsavan.boss.set.activity;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;

final class ScreenLockSwitchClickListener implements View.OnClickListener{
    private ScreenLockONActivity activity;
    
    ScreenLockSwitchClickListener(ScreenLockONActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        // If the flag is set, turning it off also hides lockLayout.
        if(AppUtils.getPrefBoolean(activity.context, "screenlockpwd", activity.user.getUsername()+"screenlockpwdon")){
            AppUtils.putPrefBoolean(activity.context, "screenlockpwd", activity.user.getUsername()+"screenlockpwdon", false);
            activity.switchButton.setBackgroundResource(R.drawable.common_switch_off);
            activity.lockLayout.setVisibility(View.GONE);
        }else{
            activity.switchButton.setBackgroundResource(R.drawable.common_switch_on);
            AppUtils.putPrefBoolean(activity.context, "screenlockpwd", activity.user.getUsername()+"screenlockpwdon", true);
            
            // The flag is saved as on before this check. A stored password longer than one
            // character shows lockLayout, while a value of length 0 or 1 opens ScreenLockActivity
            // instead.
            if(AppUtils.getPrefString(activity.context, "screenlockpwd", activity.user.getUsername()+"screenlockpwd").length()>1){
                activity.lockLayout.setVisibility(View.VISIBLE);
            }else{
                activity.startActivity(new Intent(activity, ScreenLockActivity.class));
            }
        }
        
    }

}
