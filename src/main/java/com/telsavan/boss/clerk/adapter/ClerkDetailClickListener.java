/*
 * Opens ClerkDetailActivity for the row's clerk, passing it as a JSON string under the "clerk"
 * extra, which that activity parses back with the same library.
 */
package com.telsavan.boss.clerk.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.clerk.activity.ClerkDetailActivity;
import com.telsavan.boss.main.unit.Clerk;

final class ClerkDetailClickListener implements View.OnClickListener {

	private ClerkAdapter adapter;
	private final Clerk clerk;

	ClerkDetailClickListener(ClerkAdapter adapter, Clerk clerk) {
		this.adapter = adapter;
		this.clerk = clerk;
	}

	@Override
	public final void onClick(View view) {
		// Uses the context given to ClerkAdapter, which must be able to start activities.
		Intent intent = new Intent(adapter.context, ClerkDetailActivity.class);
		intent.putExtra("clerk", JSON.toJSONString(clerk));
		adapter.context.startActivity(intent);
	}
}
