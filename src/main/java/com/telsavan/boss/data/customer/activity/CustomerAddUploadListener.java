/*
 * Turns the avatar upload outcome into handler messages. The result code and reply are logged
 * first, whatever the outcome, and progress callbacks are not acted on.
 */
package com.telsavan.boss.data.customer.activity;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.upload.UploadListener;
import com.telsavan.boss.upload.UploadResult;

final class CustomerAddUploadListener implements UploadListener
{
	private CustomerAddActivity activity;

	CustomerAddUploadListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgress(int progress)
	{

	}

	@Override
	public final void onResult(int resultCode, String msg, String url)
	{
		
		LogUtils.logError("devtag", "responseCode###" + resultCode + "message#########" + msg);
		
		// SUCCESS with a reply means success; anything else sends -1 for the failure toast.
		if (resultCode == UploadListener.SUCCESS)
		{
			if (msg.length() > 0)
			{
				// The reply must be JSON that fastjson can map to UploadResult; if parsing fails,
				// the exception leaves onResult and no message is sent.
				UploadResult result = JSON.parseObject(msg, UploadResult.class);
				// Joins the http scheme, the server and the path with a slash between server and
				// path; photoUrl is set before message 1 is sent.
				activity.photoUrl = "http://" + result.getServer() + "/" + result.getUrl();
				activity.handler.sendEmptyMessage(1);
			}
			else
			{
				activity.handler.sendEmptyMessage(-1);
			}
		}else{
			activity.handler.sendEmptyMessage(-1);	
		}
	}
}
