/*
 * Closes the price directions screen when its back button is clicked, by finishing the activity
 * passed in at construction.
 */
package com.telsavan.boss.data.price.activity;

import android.view.View;

final class DirectionsBackListener implements View.OnClickListener {

    private PriceDirectionsActivity activity;
    
    DirectionsBackListener(PriceDirectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
