/*
 * Runs the UI updates that the network and upload listeners request by message code. Code -1 shows
 * the avatar-upload failure toast, 0 only hides the loading mask, and 1 replaces the photo layout
 * with the avatar view showing the picture at picPath. Codes -1, 0 and 1 all hide the mask, and
 * any other code does nothing.
 */
package com.telsavan.boss.data.customer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

final class CustomerAddHandler extends Handler
{
	private CustomerAddActivity activity;

	CustomerAddHandler(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{

		switch (msg.what)
		{
		case -1:
			AppUtils.showToast(activity, "头像上传失败");
			activity.hideLoadMask();
			break;
			
		case 0:
			activity.hideLoadMask();
			break;
		case 1:
			activity.hideLoadMask();

			// 显示界面
			activity.photoLayout.setVisibility(View.GONE);
			activity.avatarView.setVisibility(View.VISIBLE);

			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at half width and half height, so a quarter of the pixels are kept; a
			// 2000x1500 file becomes 1000x750.
			options.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeFile(activity.picPath, options);
			activity.avatarView.setImageBitmap(bitmap);
			break;
		}
	}
}
