/*
 * Shows the cached splash image from the url login preference, or a_3 when that value is one
 * character or shorter, and opens the stored jump url when tapped.
 */
package com.telsavan.boss.flash;

import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.widget.ImageView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;

public class Flash3Activity extends ScreenLockActivity {

	private ImageView imageView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.ac_flash);
		super.onCreate(savedInstanceState);
		// Only the background view is used from the shared ac_flash layout.
		imageView = (ImageView) findViewById(R.id.bg_tup);
		if (AppUtils.getPrefString(Flash3Activity.this, "login", "url").length() >1) {
			VolleyManager.loadImage(ApiUrls.baseUrl + "/" + AppUtils
					.getPrefString(Flash3Activity.this, "login", "url"), imageView);
		} else {
			imageView.setBackgroundResource(R.drawable.a_3);
		}
		imageView.setOnClickListener(new Flash3JumpClickListener(
				this));
	}
}
