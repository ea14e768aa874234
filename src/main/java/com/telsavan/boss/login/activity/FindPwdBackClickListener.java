/*
 * Click handler that finishes FindPwdActivity, closing the find-password screen.
 */
package com.telsavan.boss.login.activity;

import android.view.View;

//返回按钮事件监听
final class FindPwdBackClickListener implements View.OnClickListener {
	private FindPwdActivity activity;

    FindPwdBackClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        activity.finish();
    }
}
