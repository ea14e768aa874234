/*
 * Opens the goods edit screen from the detail screen. It passes the current goods object,
 * serialized to a JSON string with fastjson, under the "goods" extra.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * 菜品编辑监听
 *
 * @ClassName: GoodsDetailEditClickListener
 */
final class GoodsDetailEditClickListener implements View.OnClickListener {

    private GoodsDetailActivity activity;

    GoodsDetailEditClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 编辑菜品信息
        Intent intent = new Intent(activity.context, GoodsEditActivity.class);
        intent.putExtra("goods",
                JSON.toJSONString(activity.goods));
        activity.startActivity(intent);
        // The detail screen finishes right after starting the editor, so backing out of the editor
        // does not return to it.
        activity.finish();
    }

}
