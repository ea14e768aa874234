/*
 * Handler for the consume list. Message 0 resets paging to page 1, empties the list, re-enables
 * both refresh directions and reloads; every code, 0 included, is then passed to the base handler.
 */
package com.telsavan.boss.data.consume.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

final class RefreshHandler extends Handler {
	private ConsumeListActivity activity;

	RefreshHandler(ConsumeListActivity activity) { 
		this.activity = activity;
	} 

	@Override
	public void handleMessage(Message msg) { 
		switch (msg.what) {
		case 0:
			activity.page = 1;
			activity.consumes.clear();
			activity.adapter.notifyDataSetChanged();
			activity.refreshLayout.setMode(Mode.BOTH);
			activity.loadConsumes();
			break;
		}
		super.handleMessage(msg);
	}
}
