/*
 * Applies a category picked from the edit screen's custom category list. The Style read from the
 * clicked row sets activity.categoryId and the category text, the check mark moves to the clicked
 * entry of activity.styles, and the list closes if it is showing.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.consume.unit.Style;

/**
 * 自定分类列表子项点击监听
 *
 * @ClassName: GoodsEditStyleItemClickListener
 */
final class GoodsEditStyleItemClickListener implements AdapterView.OnItemClickListener {

    private GoodsEditActivity activity;

    GoodsEditStyleItemClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 选择类别
        TextView style = (TextView) view.findViewById(R.id.textView_style_name);
        // The Style is read from the row's tag, so the adapter must tag R.id.textView_style_name with it.
        Style selectStyle = (Style) style.getTag();
        // categoryId keeps the chosen id on the activity, while categoryText only shows the name.
        activity.categoryId = selectStyle.getId();
        activity.categoryText.setText(selectStyle.getCatename());

        // Every entry is unchecked first, so only the clicked one ends up checked.
        for (int j = 0; j < activity.styles.size(); j++) {
            activity.styles.get(j).setCheck(false);
        }
        // Index i also indexes activity.styles, so the adapter must list styles in that order for
        // the check mark and the tagged Style to match.
        activity.styles.get(i).setCheck(true);

        if (activity.categoryList.isShown()) {
            activity.categoryList.setVisibility(View.GONE);
            activity.categoryList.startAnimation(activity.hideAnim);
        }
    }

}
