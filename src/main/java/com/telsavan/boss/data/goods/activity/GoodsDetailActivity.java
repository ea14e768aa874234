/*
 * Shows one product's details. onCreate parses the product passed as JSON in the "goods" extra and
 * fills the views from it at once, then loadDetail posts its id to fetch fresh data.
 * handleResponse replaces goods with the server's copy and fills the views again. The edit button
 * is shown only when the "flag" extra is true, and both title buttons get listeners that receive
 * this activity.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.goods.unit.CustomerGoods;
import com.telsavan.boss.data.goods.unit.GoodsDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情界面
 * 
 * @ClassName GoodsDetailActivity
 * @Description 商品详情界面
 */
public class GoodsDetailActivity extends ScreenLockActivity {

	private Button backButton;
	private Button editButton;
	private ImageView picView;
	private TextView proNameView;
	private TextView noView;
	private TextView priceView;
	private TextView countView;
	private TextView cycleView;
	private TextView dieDaysView;
	private TextView cateView;
	private TextView titleView;
	/**
	 * Set from the "flag" extra; it defaults to false, which hides the edit button.
	 */
	private boolean fromEdit = false;
	CustomerGoods goods;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_detail);
		super.onCreate(savedInstanceState);
		context = this;
		fromEdit = getIntent().getBooleanExtra("flag", false);
		backButton = (Button) findViewById(R.id.button_back);
		editButton = (Button) findViewById(R.id.button_right);
		if (fromEdit) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
		titleView = (TextView) findViewById(R.id.textview_title);
		backButton.setText("返回");
		editButton.setText("编辑");
		titleView.setText("产品详情");
		backButton.setOnClickListener(new GoodsDetailCloseClickListener(
				GoodsDetailActivity.this));
		picView = (ImageView) findViewById(R.id.goods_pic);
		proNameView = (TextView) findViewById(R.id.goods_name);
		noView = (TextView) findViewById(R.id.goods_no);
		priceView = (TextView) findViewById(R.id.goods_price);
		countView = (TextView) findViewById(R.id.goods_count);
		cycleView = (TextView) findViewById(R.id.goods_cycle);
		dieDaysView = (TextView) findViewById(R.id.goods_wait);
		cateView = (TextView) findViewById(R.id.goods_cate);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The picture becomes a square as wide as the screen, e.g. 1080 by 1080 px on a
		// 1080-pixel-wide display; the cast requires picView's parent to be a RelativeLayout.
		int circle = dm.widthPixels;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picView.getLayoutParams();
		layoutParams.height = circle;
		layoutParams.width = circle;
		picView.setLayoutParams(layoutParams);
		// The passed-in copy must parse, because fillViews and loadDetail both read it straight
		// away.
		goods = JSON.parseObject(getIntent().getStringExtra("goods"),
				CustomerGoods.class);
		titleView.setText("产品详情");
		editButton.setOnClickListener(new GoodsDetailEditClickListener(
				GoodsDetailActivity.this));
		// Filling before the request shows the passed data immediately, and the server reply
		// overwrites it later.
		fillViews();
		loadDetail();
	}
	
	/**
	 * 加载产品详情
	 */
	private void loadDetail() {
		showLoadMask(getResources().getString(R.string.loading_text));
		JSONObject jsonObject = new JSONObject();
		try {
			// Only the product id is sent; every displayed field comes back in the response.
			jsonObject.put("productid", goods.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.bossEditProductInfoUrl,
				jsonObject, new GoodsDetailResponseListener(
						GoodsDetailActivity.this),
				new GoodsDetailErrorListener(GoodsDetailActivity.this));
		RequestQueue requestQueue = VolleyManager.getRequestQueue();
		requestQueue.add(jsonRequest);
	}

	/**
	 * 填充界面
	 */
	private void fillViews() {
		proNameView.setText(goods.getProname());
		noView.setText(goods.getNo());
		priceView.setText(goods.getPrice());
		// String.valueOf turns the numeric count and cycle time into text before they are
		// displayed.
		countView.setText(String.valueOf(goods.getCounts()));
		cycleView.setText(String.valueOf(goods.getCycletime()));
		dieDaysView.setText(goods.getDiedays());
		cateView.setText(goods.getCatename());
		if(goods.getPropic().contains("://")){
			VolleyManager.loadImage(goods.getPropic(), picView);
		}else{
			VolleyManager.loadImage("http://" + goods.getPropic(), picView);
		}
	}

	
	/**
	 * 加载详情成功回调处理
	 * 
	 * @param response
	 */
	protected final void handleResponse(String response) {
		GoodsDetailInfo info = JSON
				.parseObject(response, GoodsDetailInfo.class);
		// Status 0 swaps in the server's product and refills every view, and 99 logs out and
		// redirects. Any other status shows msg and leaves the current views as they are.
		if (info.getStatus() == 0) {
			goods = info.getData();
			fillViews();
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, info.getMsg());
		}
	}

	
}
