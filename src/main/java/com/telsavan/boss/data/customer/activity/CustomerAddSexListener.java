/*
 * Click handler that switches the add-customer screen's gender text between 男 and 女 in place,
 * without opening another screen.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

import com.telsavan.boss.common.LogUtils;

/**
 * 切换选择性别
 *
 */
final class CustomerAddSexListener implements View.OnClickListener {

    private CustomerAddActivity activity;

    CustomerAddSexListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LogUtils.logError("jdoe", "sex_et#######" + activity.sexEdit.getText());
        // Only an exact 男 switches to 女; any other text, including an empty field, becomes 男.
        if (activity.sexEdit.getText().toString().equals("男")) {
            LogUtils.logError("jdoe", "sex_et#######@@@男");
            activity.sexEdit.setText("女");
        } else {
            activity.sexEdit.setText("男");
        }
    }
}
