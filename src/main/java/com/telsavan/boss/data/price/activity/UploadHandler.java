package com.telsavan.boss.data.price.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.price.unit.Price;
import com.telsavan.boss.upload.UploadResult;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadHandler extends Handler {

    /**
     * Changes the activity's package-private prices, adapter and gridView fields directly.
     */
    private PriceListActivity activity;

    UploadHandler(PriceListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.hideLoadMask();
                AppUtils.showToast(activity.context,"图片上传失败");
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                activity.hideLoadMask();

                Bundle data = msg.getData();
                BitmapFactory.Options opts = new BitmapFactory.Options();//获取缩略图显示到屏幕上
                opts.inSampleSize=2;
                // Path names the local file that was uploaded; inSampleSize 2 decodes it with each
                // side halved.
                Bitmap bitmap = BitmapFactory.decodeFile(data.getString("Path"),opts);

                // flag is the slot index sent with the upload as a string; a non-numeric value
                // throws NumberFormatException.
                int flag = Integer.valueOf(data.getString("flag"));
                UploadResult uploadResult = JSON.parseObject(data.getString("message"), UploadResult.class);
                String photoUrl = "http://" + uploadResult.getServer() + "/"+ uploadResult.getUrl();
                activity.prices.get(flag).setJiamubiao(photoUrl);
                activity.adapter.notifyDataSetChanged();

                LogUtils.logError("devlog", "getFirstVisiblePosition##########" + activity.gridView.getFirstVisiblePosition());
                // getChildAt counts only visible children, so the slot index is offset by the
                // first visible position. Slot 12 with first visible 8 is child 4, and an
                // off-screen slot gives null.
                View view = activity.gridView.getChildAt(flag - activity.gridView.getFirstVisiblePosition());
                if (view != null) {
                    ImageView imgv = (ImageView) view.findViewById(R.id.price_image);
                    imgv.setImageBitmap(bitmap);
                }

                Price price = activity.prices.get(flag);
        
                // cateid and position go as strings, and jiamubiao carries the new address.
                JSONObject json = new JSONObject();
                try {
                    json.put("cateid", price.getCateid()+"");
                    json.put("jiamubiao", price.getJiamubiao());
                    json.put("position",price.getPosition()+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logError(ApiUrls.serviceAddUrl, "json:###########@@@@@########" + json.toString());
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.serviceAddUrl, json,
                        new PriceIdResponseListener(activity, price), new PriceListErrorLogger(activity));
                VolleyManager.getRequestQueue().add(request);
                break;
            // The progress is stored on the slot without notifying the adapter, so the number
            // shows at the grid's next redraw.
            case 2:
        		activity.hideLoadMask();
        		data = msg.getData();
                int fg = Integer.valueOf(data.getString("flag"));
                int progressNum = data.getInt("uploadSize");
                activity.prices.get(fg).setPro(progressNum);
        		break;
        }
    }

}
