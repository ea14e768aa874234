/*
 * Passes a touch to ScreenLockActivity.pwdBox1 while its input type is TYPE_NULL, so the soft
 * keyboard is not raised. The view argument is ignored, so this always acts on pwdBox1.
 */
package com.telsavan.boss.set.activity;

import android.view.MotionEvent;
import android.view.View;

final class ScreenLockPwdBoxTouchListener1 implements View.OnTouchListener{
    private ScreenLockActivity activity;
    
    ScreenLockPwdBoxTouchListener1(ScreenLockActivity activity){
        this.activity=activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        //保存EditText原来的输入类型
        int pwdBox1InputType=activity.pwdBox1.getInputType();
        //先将EditText的输入类型置为空（不可获得焦点无法弹出输入法）  
        activity.pwdBox1.setInputType(android.text.InputType.TYPE_NULL);
        //把触摸事件交给EditText处理
        activity.pwdBox1.onTouchEvent(motionEvent);
        //最后将EditText输入类型置为原样式  
        activity.pwdBox1.setInputType(pwdBox1InputType);
        // Returning true consumes the event, so the box does not handle the same touch again with
        // its normal input type.
        return true;
    }
}
