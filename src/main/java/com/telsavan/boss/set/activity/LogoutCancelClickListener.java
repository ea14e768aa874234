/*
 * Closes the logout confirmation dialog held in SetMainActivity.logoutDialog and does nothing
 * else, so the user stays on the settings screen.
 */
package com.telsavan.boss.set.activity;

import android.view.View;

final class LogoutCancelClickListener implements View.OnClickListener{
    
    private SetMainActivity activity;

    LogoutCancelClickListener(SetMainActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        activity.logoutDialog.cancel();

    }

}
