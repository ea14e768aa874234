/*
 * Shows one customer's profile read-only. onCreate binds the views, makes the photo box a square
 * as wide as the screen, shows a load mask and posts the customer id to the getinfo endpoint
 * through the queue from VolleyManager. The reply goes to listener objects bound to this activity.
 * showCustomerInfo turns a response body into view contents, so it needs onCreate's view lookups
 * and styleNames to be in place first. The edit button is visible only when the launching Intent
 * sets the "flag" extra to true, and it is wired to an EditCustomerClickListener.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.customer.unit.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客详细信息
 */
public class CustomerDetailActivity extends ScreenLockActivity {
	
	/**
	 * Created in the constructor with a reference to this activity, so it exists before onCreate
	 * runs.
	 */
	Handler handler;
	private String customerId;
	
	private TextView titleView;
	private Button backButton;
	private Button editButton;
	
	private RelativeLayout photoLayout;
	private ImageView photoView;
	private TextView birthdayView;
	private TextView professionView;
	private TextView weixinView;
	private TextView sexView;
	private TextView mobileView;
	private TextView nameView;
	private TextView styleView;
	private TextView remarkView;
	private TextView hobbyView;
	
	private LinearLayout jobLayout;
	private LinearLayout hobbyLayout;
	private LinearLayout remarkLayout;
	
	private String[] styleNames;
	
	/**
	 * Set by showCustomerInfo from a status-0 reply; stays null until one arrives.
	 */
	Customer customer;
	/**
	 * Read from the "flag" extra in onCreate, false when absent; it only decides whether the edit
	 * button is visible.
	 */
	private boolean editable = false;
	
	public CustomerDetailActivity(){
		handler = new CustomerDetailHandler(CustomerDetailActivity.this);
	}

	/**
	 * Status 0 fills the views from info.getData(), 99 logs out and redirects, and any other
	 * status shows the server's msg as a toast.
	 */
	protected final void showCustomerInfo(String data){
		CustomerInfo info = JSON.parseObject(data, CustomerInfo.class);
		if( info.getStatus() == 0 ){
			customer = info.getData();
			if( customer.getPhoto().contains("://") ){
				VolleyManager.loadImage(customer.getPhoto(), photoView);
			} else {
				VolleyManager.loadImage("http://" + customer.getPhoto(), photoView);
			}
			// Calendar 1 labels the birthday as solar (公历); every other value, including 0, is
			// labelled lunar (阴历).
			if( customer.getCalendar() ==1 ){
				birthdayView.setText(customer.getBirthday() + "(公历)");
			} else {
				birthdayView.setText(customer.getBirthday() + "(阴历)");
			}
			weixinView.setText(customer.getWeixin());
			professionView.setText(customer.getProfession());
			// Only 1 shows male (男); any other value shows female (女).
			if( customer.getSex() == 1 ){
				sexView.setText("男");
			} else {
				sexView.setText("女");
			}
			mobileView.setText(customer.getMtel());
			nameView.setText(customer.getName());
			// Style is 1-based and 0 means none: style 3 reads styleNames[2] for the label and
			// ApiUrls.resourceIds[2] for its colour. With 0 the label keeps its layout text.
			if( customer.getStyle() != 0 ){
				styleView.setText(styleNames[customer.getStyle()-1]);
				styleView.setTextColor(getResources().getColor(ApiUrls.resourceIds[customer.getStyle()-1]));
			}
			// An empty remark, hobby or profession hides its whole row; nothing here makes a row
			// visible again, and the texts are still set below.
			if( customer.getRemark().length() == 0 ) remarkLayout.setVisibility(View.GONE);
			if( customer.getHobby().length() == 0 ) hobbyLayout.setVisibility(View.GONE);
			if( customer.getProfession().length() == 0 ) jobLayout.setVisibility(View.GONE);
			remarkView.setText(customer.getRemark());
			hobbyView.setText(customer.getHobby());
		} else if( info.getStatus() == 99 ){
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, info.getMsg());
		}
	}
	
	/**
	 * setContentView runs before super.onCreate, so the layout's views already exist when
	 * ScreenLockActivity's onCreate runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_detail);
		super.onCreate(savedInstanceState);
		
		customerId = this.getIntent().getStringExtra("customerid");
		// Loaded here, before the request goes out, because showCustomerInfo indexes it by style.
		styleNames = getResources().getStringArray(R.array.style_type);
		editable = this.getIntent().getBooleanExtra("flag", false);
		
		titleView = (TextView) this.findViewById(R.id.titleview);
		backButton = (Button) this.findViewById(R.id.cancelbutton);
		editButton = (Button) this.findViewById(R.id.savebutton);
		
		titleView.setText("顾客资料");
		backButton.setText("返回");
		editButton.setText("编辑");
		
		if(editable){
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
		
		this.photoView = (ImageView) this.findViewById(R.id.photoview);
		this.birthdayView = (TextView) this.findViewById(R.id.birthdayedit);
		this.professionView = (TextView) this.findViewById(R.id.professionedit);
		this.weixinView = (TextView) this.findViewById(R.id.weixinedit);
		this.sexView = (TextView) this.findViewById(R.id.sexedit);
		this.mobileView = (TextView) this.findViewById(R.id.mobileedit);
		this.nameView = (TextView) this.findViewById(R.id.nameedit);
		this.styleView = (TextView) this.findViewById(R.id.styleedit);
		this.remarkView = (TextView) this.findViewById(R.id.remarkedit);
		this.hobbyView = (TextView)this.findViewById(R.id.hobbyedit);
		this.photoLayout = (RelativeLayout) this.findViewById(R.id.photoeditlayout);
		this.jobLayout = (LinearLayout) this.findViewById(R.id.professionlayout);
		this.hobbyLayout = (LinearLayout) this.findViewById(R.id.hobbylayout);
		this.remarkLayout = (LinearLayout) this.findViewById(R.id.remarklayout);
		
		this.backButton.setOnClickListener(new FinishClickListener(this));
		this.editButton.setOnClickListener(new EditCustomerClickListener(this));
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		// The cast must match the photo box's parent layout type, LinearLayout here. Both sides
		// take the screen width, so a 1080-pixel-wide screen gives a 1080 x 1080 box.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoLayout.getLayoutParams();
		layoutParams.height = (int)(screenWidth);
		layoutParams.width = (int)(screenWidth);
		photoLayout.setLayoutParams(layoutParams);
		
		String waits = this.getResources().getString(R.string.waits);
		this.showLoadMask(waits);
		// A JSONException from put is only printed; the request is still sent with whatever params
		// holds.
		JSONObject params = new JSONObject();
		try {
			params.put("customerid", customerId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Both listeners are bound to this activity; the POST body is the JSON object holding
		// "customerid".
		Response.Listener<JSONObject> responseListener = new CustomerDetailResponseListener(CustomerDetailActivity.this);
		ErrorListener errorListener = new CustomerDetailErrorListener(CustomerDetailActivity.this);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.POST, ApiUrls.baseUrl + "/bossdata/customer/getinfo",
				params, responseListener, errorListener);
		VolleyManager.getRequestQueue().add(jsonObjectRequest);
	}
}
