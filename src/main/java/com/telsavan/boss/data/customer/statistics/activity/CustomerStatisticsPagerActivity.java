/*
 * Shows store-wide customer statistics: a total count and three breakdowns (sexStatistics,
 * levelStatistics, ageStatistics). onCreate binds the views and at once posts an empty JSON body
 * to the statistics endpoint, with StatisticsResponseListener and StatisticsErrorListener as the
 * callbacks. bindData splits the returned data array and passes the four parts to fillCharts.
 * fillCharts shows each breakdown three ways: a count grid, a stacked color bar scaled to
 * screenWidth, and a percent legend. The data is fetched only in onCreate, not on every resume as
 * on the personal statistics screen.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.customer.statistics.adapter.CustomerCountAdapter;
import com.telsavan.boss.data.customer.statistics.adapter.PercentAdapter;
import com.telsavan.boss.data.customer.statistics.unit.GridItem;
import com.telsavan.boss.wight.NoScrollView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户统计分析
 * 
 */
public class CustomerStatisticsPagerActivity extends ScreenLockActivity {

	Context context;
	private Button backButton;
	private Button hiddenButton;
	private TextView titleView;
	private TextView totalView;
	private NoScrollView firstGridView;
	private NoScrollView secondGridView;
	private NoScrollView thirdGridView;	
	private NoScrollView firstPercentView;
	private NoScrollView secondPercentView;
	private NoScrollView thirdPercentView;
	
	private LinearLayout firstBarLayout;
	private LinearLayout secondBarLayout;
	private LinearLayout thirdBarLayout;
	
	//屏幕宽度
	private int screenWidth;
	/**
	 * Colors by position, with the same nine colors in the same order as PercentAdapter; each
	 * breakdown can color at most nine entries.
	 */
	private int[] colors = {R.color.green, R.color.red, R.color.blue, 
			R.color.cyan, R.color.yellow, R.color.orange, R.color.gray, R.color.gainsboro, R.color.purple};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_statistics_pager);
		super.onCreate(savedInstanceState);
		context = this;
		backButton = (Button) findViewById(R.id.back_button);
		hiddenButton = (Button) findViewById(R.id.save_button);
		hiddenButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_view);
		
		backButton.setText("返回");
		titleView.setText("顾客统计");
		
		backButton.setOnClickListener(new PagerFinishListener(this));
		
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Width the bars may use: display width minus 24 pixels.
		screenWidth = manager.getDefaultDisplay().getWidth() - 24;
		
		totalView = (TextView) findViewById(R.id.total_num_view);
		firstGridView = (NoScrollView) findViewById(R.id.firstGridView);
		secondGridView = (NoScrollView) findViewById(R.id.secondGridView);
		thirdGridView = (NoScrollView) findViewById(R.id.thirdGridView);
		
		firstPercentView = (NoScrollView) findViewById(R.id.first_percent_view);
		secondPercentView = (NoScrollView) findViewById(R.id.second_percent_view);
		thirdPercentView = (NoScrollView) findViewById(R.id.third_percent_view);
		
		firstBarLayout = (LinearLayout) findViewById(R.id.first_bar_layout);
		secondBarLayout = (LinearLayout) findViewById(R.id.second_bar_layout);
		thirdBarLayout = (LinearLayout) findViewById(R.id.third_bar_layout);
		// The mask is shown before the request is queued; because this runs in onCreate, the data
		// loads once per activity instance.
		showLoadMask(getResources().getString(R.string.load_try));
		// The body is left empty; the endpoint is called without parameters.
		JSONObject jsonObject = new JSONObject();
		JsonObjectRequest loginRequest = new JsonObjectRequest(
				Method.POST, ApiUrls.baseUrl + "/bossdata/statistics/index", jsonObject,
				new StatisticsResponseListener(this), new StatisticsErrorListener(this));
		VolleyManager.getRequestQueue().add(loginRequest);
	}
	
	/**
	 * Expects data to be a JSON array with at least four elements: element 0 is one GridItem
	 * holding the total, and elements 1 to 3 are GridItem arrays for the three breakdowns. A
	 * status other than 0 shows the server's msg as a toast. A malformed or too-short array throws
	 * JSONException, which shows a generic toast.
	 */
	protected final void bindData(String jsonData) {
		try {
			JSONObject object = new JSONObject(jsonData);
			int status = object.optInt("status");
			if (status == 0) {
				// optString returns data as text (empty when the field is absent), and JSONArray
				// parses that text again; each element is turned back into a string so fastjson
				// can map it onto GridItem.
				JSONArray jsonArray = new JSONArray(object.optString("data"));
				GridItem item = JSON.parseObject(jsonArray.get(0).toString(), GridItem.class);
				List<GridItem> sexStatistics = JSON.parseArray(jsonArray.get(
						1).toString(), GridItem.class);
				List<GridItem> levelStatistics = JSON.parseArray(jsonArray
						.get(2).toString(), GridItem.class);
				List<GridItem> ageStatistics = JSON.parseArray(jsonArray.get(
						3).toString(), GridItem.class);
				fillCharts(item, sexStatistics, levelStatistics, ageStatistics);
				LogUtils.logError("CustomerViewPagerFragment", "totle###########" + item.getName());
				LogUtils.logError("CustomerViewPagerFragment", "sex_statistics###########" + sexStatistics.get(0).getName());
			} else {
				AppUtils.showToast(context, object.optString("msg"));
			}
		} catch (JSONException e) {
			AppUtils.showToast(context, "获取数据有误");
			e.printStackTrace();
		}
	}
	
	/**
	 * 填充图表
	 * 
	 * @param totalItem
	 *            顾客总数
	 * @param statistics
	 *            顾客性别
	 */
	private void fillCharts(GridItem totalItem, List<GridItem> statistics, List<GridItem> level, List<GridItem> age) {
		totalItem.getNum();
		// Appending "" turns the count into a string for setText.
		totalView.setText(totalItem.getNum() + "");
		CustomerCountAdapter adapter = new CustomerCountAdapter(context, statistics);
		firstGridView.setAdapter(adapter);
		adapter = new CustomerCountAdapter(context, level);
		secondGridView.setAdapter(adapter);
		adapter = new CustomerCountAdapter(context, age);
		thirdGridView.setAdapter(adapter);
		// Each of the three loops adds one colored segment per entry to its bar row, in list
		// order, so segment i and legend row i share colors[i]. For example, percent "40" with
		// screenWidth 700 gives a 280-pixel segment. The rows are not cleared first, because this
		// method runs once per onCreate.
		for (int i = 0; i < statistics.size(); i++) {
			float percent = Float.parseFloat(statistics.get(i).getPercent());
			TextView textView = new TextView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(percent*screenWidth/100), ViewGroup.LayoutParams.MATCH_PARENT);
			textView.setBackgroundResource(colors[i]);
			firstBarLayout.addView(textView, params);
		}
		for (int i = 0; i < level.size(); i++) {
			float percent = Float.parseFloat(level.get(i).getPercent());
			TextView textView = new TextView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(percent*screenWidth/100), ViewGroup.LayoutParams.MATCH_PARENT);
			textView.setBackgroundResource(colors[i]);
			secondBarLayout.addView(textView, params);
		}
		for (int i = 0; i < age.size(); i++) {
			float percent = Float.parseFloat(age.get(i).getPercent());
			TextView textView = new TextView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(percent*screenWidth/100), ViewGroup.LayoutParams.MATCH_PARENT);
			textView.setBackgroundResource(colors[i]);
			thirdBarLayout.addView(textView, params);
		}
		// The legends use the same lists as the bars, so PercentAdapter's colors by position match
		// the segments above.
		PercentAdapter percentAdapter = new PercentAdapter(context, statistics);
		firstPercentView.setAdapter(percentAdapter);
		percentAdapter = new PercentAdapter(context, level);
		secondPercentView.setAdapter(percentAdapter);
		percentAdapter = new PercentAdapter(context, age);
		thirdPercentView.setAdapter(percentAdapter);
	}
	
}
