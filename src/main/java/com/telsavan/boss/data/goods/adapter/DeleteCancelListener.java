/*
 * Closes the shared delete-confirmation dialog, which it reaches through the
 * GoodsDeleteClickListener's adapter, and leaves the goods list unchanged.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;

final class DeleteCancelListener
  implements View.OnClickListener
{
  private GoodsDeleteClickListener clickListener;

  DeleteCancelListener(GoodsDeleteClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  public final void onClick(View view)
  {
	//取消dialog
    this.clickListener.adapter.loadingDialog.cancel();
  }
}
