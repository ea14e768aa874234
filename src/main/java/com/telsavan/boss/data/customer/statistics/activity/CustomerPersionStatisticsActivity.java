/*
 * Shows one customer's consumption statistics and offers shortcuts to contact that customer or
 * open related screens. onCreate reads the customer id from the launching intent and binds the
 * views. Each onResume posts that id to the server, and PersionStatisticsResponseListener passes
 * the JSON reply to bindData. bindData fills the summary texts, the money list, a stacked color
 * bar and its percent legend, and stores the customer's mobile number. The call prompt in onClick
 * later shows that number, and customerId is passed on to the consumption, goods and detail
 * screens.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.activity.ConsumeManageActivity;
import com.telsavan.boss.data.customer.activity.CustomerDetailActivity;
import com.telsavan.boss.data.customer.statistics.adapter.MoneyAdapter;
import com.telsavan.boss.data.customer.statistics.adapter.PercentAdapter;
import com.telsavan.boss.data.customer.statistics.unit.GridItem;
import com.telsavan.boss.data.customer.statistics.unit.PersionStatisticsDataInfo;
import com.telsavan.boss.data.customer.statistics.unit.PersionStatisticsInfo;
import com.telsavan.boss.data.goods.activity.CustomerGoodsListActivity;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客个人消费统计
 * 
 */
public class CustomerPersionStatisticsActivity extends ScreenLockActivity implements View.OnClickListener {

	Context context;
	private Button backButton;
	private Button hiddenButton;
	private TextView titleView;
	private TextView firstConsumeView;
	private TextView lastConsumeView;
	private TextView consumeMoneyView;
	private TextView sortView;
	private TextView operatorView;
	private NoScrollView moneyListView;
	private NoScrollView percentListView;
	private MoneyAdapter moneyAdapter;
	private PercentAdapter percentAdapter;
	//屏幕宽度
	private int screenWidth;
	/**
	 * Loading dialog; the call shortcut also uses it as a yes/no prompt by hiding its selection
	 * views and setting new listeners on its OK and cancel buttons.
	 */
	LayoutDialog loadMask;
	private LinearLayout barLayout;
	/**
	 * Statistics rows from the latest response; onCreate sets it to an empty list, and bindData
	 * replaces it with the parsed list.
	 */
	private List<GridItem> items;
	private LinearLayout customerDetailButton;
	private LinearLayout wechatButton;
	private LinearLayout sendMessageButton;
	private LinearLayout callButton;
	private LinearLayout consumeButton;
	private LinearLayout goodsButton;
	
	/**
	 * Segment colors are picked by item position, so a list with more than these nine entries
	 * cannot be colored; PercentAdapter holds the same colors in the same order, so legend row i
	 * matches bar segment i.
	 */
	private int[] barColors = {R.color.green, R.color.red, R.color.blue, 
			R.color.cyan, R.color.yellow, R.color.orange, R.color.gray, R.color.gainsboro, R.color.purple};
	/**
	 * Read from the "customerid" extra in onCreate, sent in every statistics request, and put on
	 * the intents for the consumption, goods and detail screens.
	 */
	private String customerId;
	/**
	 * Customer phone number from the last successful response; it stays empty until then, so an
	 * early call prompt shows no number.
	 */
	String mobile = "";

	/**
	 * Parses the reply into PersionStatisticsInfo with fastjson and fills the screen only when
	 * status is 0; any other status shows the server's msg as a toast and leaves the views
	 * unchanged.
	 */
	protected final void bindData(String jsonData) {
		PersionStatisticsInfo statisticsInfo =  JSON.parseObject(jsonData, PersionStatisticsInfo.class);
		if (statisticsInfo.getStatus() == 0) {
			PersionStatisticsDataInfo dataInfo = statisticsInfo.getData();
			firstConsumeView.setText(dataInfo.getFristconsume());
			lastConsumeView.setText(dataInfo.getLastconsume());
			sortView.setText(dataInfo.getSort());
			consumeMoneyView.setText(dataInfo.getConsumemoney());
			operatorView.setText(dataInfo.getOperator());
			items = dataInfo.getStatics();
			mobile  = dataInfo.getMtel();
			Float.parseFloat(dataInfo.getConsumemoney());
			// Adapters are created again on each call rather than updated, because items now
			// points to the list from the new response.
			moneyAdapter = new MoneyAdapter(this, items);
			moneyListView.setAdapter(moneyAdapter);
			// 每次加载前清除旧的比例条
			barLayout.removeAllViews();
			for (int i = 0; i < items.size(); i++) {
				float percent = Float.parseFloat(items.get(i).getPercent());
				items.get(i).setName(items.get(i).getName());
				TextView textView = new TextView(this);
				// A segment's width is its share of screenWidth: with screenWidth 1056 and percent
				// "25", (int)(25*1056/100) gives 264 pixels; the cast drops fractions, so the
				// segments can add up to a little less than the full width.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(percent*screenWidth/100), ViewGroup.LayoutParams.MATCH_PARENT);
				textView.setBackgroundResource(barColors[i]);
				barLayout.addView(textView, params);
			}
			percentAdapter = new PercentAdapter(this, items);
			percentListView.setAdapter(percentAdapter);
			
		} else {
			AppUtils.showToast(this, statisticsInfo.getMsg());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_statistics_persion_3);
		super.onCreate(savedInstanceState);
		context = this;
		Intent intent = getIntent();
		customerId = intent.getStringExtra("customerid");
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Width the bar chart may use: display width minus 24 pixels; bindData scales each segment
		// against this value.
		screenWidth = manager.getDefaultDisplay().getWidth() - 24;
		backButton = (Button) findViewById(R.id.back_button);
		hiddenButton = (Button) findViewById(R.id.save_button);
		// The shared title bar's save button is not used on this screen, so it is hidden.
		hiddenButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_view);
		
		backButton.setText("返回");
		titleView.setText("个人消费情况");
		backButton.setOnClickListener(new CustomerPersionBackListener(this));
		loadMask = new LayoutDialog(this, R.style.dialog, R.layout.loading_progress);
		operatorView = (TextView) findViewById(R.id.operator_view);
		firstConsumeView = (TextView) findViewById(R.id.first_consume_view);
		lastConsumeView = (TextView) findViewById(R.id.last_consume_view);
		consumeMoneyView = (TextView) findViewById(R.id.consume_money_view);
		sortView = (TextView) findViewById(R.id.sort_view);
		moneyListView = (NoScrollView) findViewById(R.id.money_list_view);
		percentListView = (NoScrollView) findViewById(R.id.percent_list_view);
		barLayout = (LinearLayout) findViewById(R.id.bar_layout);
		customerDetailButton = (LinearLayout)findViewById(R.id.customer_detail_id);
		wechatButton = (LinearLayout)findViewById(R.id.wechat_id);
		sendMessageButton = (LinearLayout)findViewById(R.id.sendMessage_id);
		callButton = (LinearLayout)findViewById(R.id.call_id);	
		consumeButton = (LinearLayout)findViewById(R.id.consume_id);	
		goodsButton = (LinearLayout)findViewById(R.id.goods_id);	

		customerDetailButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		sendMessageButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		consumeButton.setOnClickListener(this);
		goodsButton.setOnClickListener(this);
		
		// Keeps items non-null before the first response arrives.
		items = new ArrayList<GridItem>();
	}
	@Override
	protected void onResume() {
		
		// Runs on every resume, so coming back from a screen opened here fetches the figures
		// again.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("customerid", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The mask is shown before the request is queued; PersionStatisticsResponseListener hides
		// it after bindData has filled the views.
		showLoadMask(getResources().getString(R.string.load_try));
		JsonObjectRequest loginRequest = new JsonObjectRequest(
				Method.POST, ApiUrls.baseUrl
				+ "/bossdata/customer/gerenxiaofeiV2", jsonObject,
				new PersionStatisticsResponseListener(this), new PersionErrorListener(this));
		VolleyManager.getRequestQueue().add(loginRequest);
		
		super.onResume();
	}
	/**
	 * Latest message-choice dialog; each press of the message shortcut builds a new dialog and
	 * overwrites this reference.
	 */
	AlertDialog dialog ;
	@Override
	public void onClick(View v) {
		// Picks the action by the id of the clicked view; these are the six shortcut layouts
		// registered in onCreate, and any other id falls through to default and does nothing.
		switch (v.getId()) {
		//消费管理
		case R.id.consume_id:
			Intent intent = new Intent(context, ConsumeManageActivity.class);
			intent.putExtra("customerid", customerId);
			startActivity(intent);
			break;
		//商品列表
		case R.id.goods_id:
			intent = new Intent(context, CustomerGoodsListActivity.class);
			intent.putExtra("customerid", customerId);
			startActivity(intent);
			break;
		//客户详情按钮
		case R.id.customer_detail_id:
			intent = new Intent(this, CustomerDetailActivity.class);
			intent.putExtra("customerid", customerId);
			intent.putExtra("flag", true);
			startActivity(intent);
			break;
		//微信按钮
		case R.id.wechat_id:
			intent = new Intent();
            // Explicit component in another package. When that package is not installed, a toast
            // says so.
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            try {
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(this, "没有找到微信");
            }
			break;
		//信息按钮
		case R.id.sendMessage_id:
			// The dialog is shown first and its live window is set up afterwards (bottom-left
			// gravity, full width, animation, content view), so the buttons are looked up in that
			// content.
			dialog  = new AlertDialog.Builder(this).create();
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams attr = window.getAttributes();
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			attr.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(attr);
			window.setWindowAnimations(R.style.mystyle);
			window.setContentView(R.layout.layout_message_select);
			Button close = (Button) window.findViewById(R.id.close_id);
			close.setOnClickListener(new SmsCancelListener(this));
			Button send = (Button) window.findViewById(R.id.send_id);
			send.setText("直接发送");
			send.setOnClickListener(new SmsListener(this));
			// The local variable is reused for the template button; the send button keeps the
			// SmsListener set just before.
			send = (Button) window.findViewById(R.id.message_text);
			send.setText("短信模板");
			send.setOnClickListener(new MessageListener(this));
			break;
		//拨打电话
		case R.id.call_id:
			// Turns the loading dialog into a yes/no prompt: the selection views are hidden, the
			// title asks about the stored mobile, and CallListener or CallCancelListener handles
			// the answer.
			loadMask.show();
			loadMask.findViewById(R.id.select_white_view).setVisibility(View.GONE);
			loadMask.findViewById(R.id.select_content_view).setVisibility(View.GONE);
			TextView datetitleText=(TextView) loadMask.findViewById(R.id.tick_title_view);
        	datetitleText.setTextColor(context.getResources().getColor(R.color.black));
            datetitleText.setText("是否拨打" + mobile);
            TextView ok =  (TextView) loadMask.findViewById(R.id.ok_button);
            TextView  cancel = (TextView) loadMask.findViewById(R.id.cancel_button);
            ok.setOnClickListener(new CallListener(this));
            cancel.setOnClickListener(new CallCancelListener(this));
			break;

		default:
			break;
		}
	}
	
}
