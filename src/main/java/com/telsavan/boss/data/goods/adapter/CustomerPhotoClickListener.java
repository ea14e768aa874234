/*
 * Forwards a clicked customer photo to the Handler held by CustomerAdapter, as a message whose
 * what is 0 and whose bundle holds the photo value under "img".
 */
package com.telsavan.boss.data.goods.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.telsavan.boss.data.goods.unit.GoodsCustomer;

final class CustomerPhotoClickListener
  implements View.OnClickListener
{
  private final GoodsCustomer customer;

  private CustomerAdapter adapter;
  
  CustomerPhotoClickListener(CustomerAdapter adapter, GoodsCustomer customer)
  {
    this.adapter = adapter;
    this.customer = customer;
  }

  public final void onClick(View view)
  {
    // A blank or whitespace-only photo sends nothing, so the handler only ever receives a
    // non-blank value. The untrimmed value is what gets sent.
    if (this.customer.getPhoto().trim().length() != 0)
    {
      Message message = new Message();
      message.what = 0;
      Bundle bundle = new Bundle();
      bundle.putString("img", this.customer.getPhoto());
      message.setData(bundle);
      this.adapter.handler.sendMessage(message);
    }
  }
}
