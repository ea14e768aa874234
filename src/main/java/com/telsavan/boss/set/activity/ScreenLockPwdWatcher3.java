/*
 * Calls ScreenLockActivity.handData after every text change it observes, so the activity reacts to
 * each edit of a password box.
 */
package com.telsavan.boss.set.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ScreenLockPwdWatcher3 implements TextWatcher{
    private ScreenLockActivity activity;
    
    ScreenLockPwdWatcher3(ScreenLockActivity activity){
        this.activity=activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // 一旦接收数据就进行数据的处理  
        activity.handData(); 
        
    }

    /**
     * Left empty, because only the completed change in afterTextChanged needs handling.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        
    }

}
