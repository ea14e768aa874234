/*
 * Update-dialog button handler that passes the stored Version and Context to AppUtils.startUpdate
 * when pressed, ignoring which button fired.
 */
package com.telsavan.boss.common;

import android.content.Context;
import android.content.DialogInterface;

import com.telsavan.boss.flash.unit.Version;

final class VersionUpgradeClickListener implements DialogInterface.OnClickListener {
	private final Version version;
	private final Context context;

	VersionUpgradeClickListener(Version version, Context context) {
		this.version = version;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.startUpdate(version, context);
	}
}
