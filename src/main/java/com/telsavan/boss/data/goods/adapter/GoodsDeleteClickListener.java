/*
 * Opens the adapter's shared delete-confirmation dialog for one goods item. It hides two unrelated
 * options, sets the warning text, and points the confirm and cancel buttons at listeners bound to
 * this item.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.goods.unit.Goods;

final class GoodsDeleteClickListener
  implements View.OnClickListener
{
  private final Goods goods;
  /**
   * Package-visible so DeleteConfirmListener and DeleteCancelListener can reach the adapter's
   * dialogs through this listener.
   */
  final GoodsAdapter adapter;

  GoodsDeleteClickListener(GoodsAdapter adapter, Goods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onClick(View view)
  {
	//显示删除确认dialog
    this.adapter.loadingDialog.show();
    //隐藏不需要的选项
    this.adapter.loadingDialog.findViewById(R.id.detail).setVisibility(View.GONE);
    this.adapter.loadingDialog.findViewById(R.id.report).setVisibility(View.GONE);
    TextView messageView = (TextView)this.adapter.loadingDialog.findViewById(R.id.confirmFrameTT);
    messageView.setTextColor(this.adapter.context.getResources().getColor(R.color.black_text));
    // The message tells the user that a deleted product cannot be restored and asks whether to go
    // ahead.
    messageView.setText("产品删除后将不可撤销，是否删除？");
    TextView confirmView = (TextView)this.adapter.loadingDialog.findViewById(R.id.returnBtn);//确定按钮
    TextView cancelView = (TextView)this.adapter.loadingDialog.findViewById(R.id.cancel);//取消按钮
    // New listeners replace the previous ones on the shared dialog each time, so confirm always
    // deletes the item clicked last.
    confirmView.setOnClickListener(new DeleteConfirmListener(this, this.goods));
    cancelView.setOnClickListener(new DeleteCancelListener(this));
  }
}
