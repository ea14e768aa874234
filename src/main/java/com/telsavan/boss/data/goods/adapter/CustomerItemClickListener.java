/*
 * Opens CustomerGoodsListActivity for the clicked row's customer, using the adapter's context to
 * build and start the Intent.
 */
package com.telsavan.boss.data.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.data.goods.activity.CustomerGoodsListActivity;
import com.telsavan.boss.data.goods.unit.GoodsCustomer;

final class CustomerItemClickListener
  implements View.OnClickListener
{
  private final GoodsCustomer customer;
  private CustomerAdapter adapter;

  CustomerItemClickListener(CustomerAdapter adapter, GoodsCustomer customer)
  {
    this.adapter = adapter;
    this.customer = customer;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, CustomerGoodsListActivity.class);
    // The id is sent as a String extra under "customerid", so the receiving screen has to read it
    // as a string and not as a number.
    intent.putExtra("customerid", String.valueOf(this.customer.getCustomerid()));
    this.adapter.context.startActivity(intent);
  }
}
