/*
 * Connects the two pull gestures of SuggestActivity's list to its loaders. Pulling down calls
 * refresh() to reload, and pulling up calls loadSuggests() to fetch further entries.
 */
package com.telsavan.boss.set.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class SuggestRefreshListener implements OnRefreshListener2 {
    private SuggestActivity activity;

    SuggestRefreshListener(final SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase view) {
        activity.refresh();
    }

    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase view) {
        activity.loadSuggests();
    }
}
