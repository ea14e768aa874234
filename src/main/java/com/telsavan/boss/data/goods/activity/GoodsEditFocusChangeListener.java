/*
 * When the watched view loses focus, hides the category list if it is showing, so the dropdown
 * does not stay open after focus moves elsewhere.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;

/**
 * 控制分类界面焦点监听
 *
 * @ClassName: GoodsEditFocusChangeListener
 */
final class GoodsEditFocusChangeListener implements View.OnFocusChangeListener {

    private GoodsEditActivity activity;

    GoodsEditFocusChangeListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            // isShown() also checks ancestor views, so nothing happens if the list or any parent
            // is already hidden.
            if (activity.categoryList.isShown()) {
                activity.categoryList.setVisibility(View.GONE);
                activity.categoryList.startAnimation(activity.hideAnim);
            }
        }
    }

}
