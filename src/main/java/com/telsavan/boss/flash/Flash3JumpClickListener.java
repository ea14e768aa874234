package com.telsavan.boss.flash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

final class Flash3JumpClickListener implements View.OnClickListener {
	
	private Flash3Activity flash3Activity;
	
	Flash3JumpClickListener(final Flash3Activity flash3Activity) {
		super();
		this.flash3Activity = flash3Activity;
	}

	@Override
	public final void onClick(final View view) {
		// A jump url of one char or less makes the click do nothing. The intent names the stock
		// browser class; where that app is absent, any app that views the link opens it.
		if (AppUtils
				.getPrefString(flash3Activity, "login", "jump_url").length() > 1) {
			Uri uri = Uri.parse(AppUtils
					.getPrefString(flash3Activity, "login", "jump_url"));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// open the link in the stock browser
			intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
			try {
				flash3Activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent.setComponent(null);
				flash3Activity.startActivity(intent);
			}

		}
	}
}
