/*
 * Shows a fixed directions page for the price list. It reuses the shared title bar: it sets the
 * title and the back label, removes the extra button, and closes the screen through
 * DirectionsBackListener.
 */
package com.telsavan.boss.data.price.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

public class PriceDirectionsActivity extends ScreenLockActivity {

    private Button backButton;
    private Button extraButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.addbd_sqfb);
        super.onCreate(savedInstanceState);
        this.backButton = ((Button)findViewById(R.id.back));
        this.extraButton = ((Button)findViewById(R.id.extra_button));
        this.titleView = ((TextView)findViewById(R.id.title));

        this.titleView.setText("价目表说明");
        this.backButton.setText("返回");
        // GONE also removes the extra button from the layout, so it takes no space in the title
        // bar.
        this.extraButton.setVisibility(View.GONE);
        this.backButton.setOnClickListener(new DirectionsBackListener(this));
    }
}
