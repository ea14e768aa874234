/*
 * Starts the camera for a customer photo. A click always closes the photo dialog; only when
 * external storage is mounted does it name a new file after the current time, create the shared
 * screenshot directory if it is missing, and ask a camera app to write the picture to that file.
 * The camera is launched with request code 6, which the activity's result handling receives.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

import java.io.File;
import java.util.Date;

final class CustomerAddCameraListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddCameraListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.photoDialog.cancel();

		// With no mounted storage, the click only closes the dialog and nothing else happens.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{

			// If no app handles the capture intent, ActivityNotFoundException is caught and a
			// toast says so.
			try
			{
				// 照相机
				CustomerAddActivity.photoName = "";
				// Kept in a static field of CustomerAddActivity; a clock reading of 1500000000000
				// ms gives the name 1500000000000.png.
				CustomerAddActivity.photoName = String.valueOf(new Date().getTime()) + ".png";
				File dir = CustomerAddActivity.screenshotDir;
				if (!dir.exists())
					dir.mkdirs();

				// 创建Intent，用于启动手机的照相机拍照程序
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

				// 指定调用相机拍照后照片的存储路径
				Uri path = Uri.fromFile(new File(dir, CustomerAddActivity.photoName));
				// EXTRA_OUTPUT makes the camera app write the full picture to that file.
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, path);

				// 启动Intent，等待拍照结果返回
				activity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e)
			{
				AppUtils.showToast(activity, "没有找到相机");
			}
		}
	}
}
