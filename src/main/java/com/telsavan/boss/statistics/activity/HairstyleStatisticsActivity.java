/*
 * Shows hairstyle statistics for one staff member over a date range, with a clerk popup for
 * changing staff. onCreate reads the title, staff id, dates and a clerk JSON list from the
 * launching intent, builds the views and the popup, then calls requestStatistics. That method
 * posts the filter to the hairstyle statistics URL through Volley, with listeners that receive
 * this activity. showResult turns a response string into two summary numbers and the detail rows.
 */
package com.telsavan.boss.statistics.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.adapter.ClerkAdapter;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.MainData;
import com.telsavan.boss.main.unit.MainDataInfo;
import com.telsavan.boss.statistics.adapter.MainDataAdapter;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HairstyleStatisticsActivity extends ScreenLockActivity implements
        View.OnClickListener {
    Context context;
    PopupWindow clerkPopup;
    ImageView arrowIcon;
    TextView titleView;
    List<Clerk> clerks;
    private View popupView;
    private NoScrollView clerkList;
    private MainDataAdapter adapter;
    private ClerkAdapter clerkAdapter;
    private Calendar calendar;
    private Button backButton;
    private Button hiddenButton;
    private RequestQueue requestQueue;
    private LinearLayout filterBar;
    private TextView startDateView;
    private TextView endDateView;
    private List<MainData> rows;
    private NoScrollView listView;
    private TextView totalView;
    private TextView sumView;
    /**
     * Starts as "0", but onCreate replaces it with the staffid extra, which is null when the
     * intent lacks that extra.
     */
    String staffId = "0";
    private String startDate;
    private String endDate;

    /**
     * Builds a picker for dateView. An empty view opens on today's date from calendar with a
     * DateFillListener; otherwise the shown text is parsed and a DateUpdateListener is used.
     */
    private DatePickerDialog createDatePicker(TextView dateView) {
        DatePickerDialog datePickerDialog = null;
        if (dateView.getText().toString().trim().length() == 0) {
            datePickerDialog = new DatePickerDialog(context,
                    new DateFillListener(this, dateView), calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            String date = dateView.getText().toString().trim();
            // The text must split on slashes into at least three integer parts, or indexing or
            // parseInt throws. The month is reduced by one because DatePickerDialog counts months
            // from 0, so month 3 opens at index 2.
            String[] dateArray = date.split("/");
            datePickerDialog = new DatePickerDialog(context,
                    new DateUpdateListener(this, dateView), Integer
                    .parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1,
                    Integer.parseInt(dateArray[2]));
        }

        // Hides the calendar widget so only the spinners show, and caps choices at the current
        // moment; onClick then narrows the range for each picker.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return datePickerDialog;
    }

    // 从后台获取发型统计数据
    final void requestStatistics() {
        // json参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staffid", staffId);
            // The dates are read from the view tags in dash form, not from the slash text shown to
            // the user.
            jsonObject.put("startDate", startDateView.getTag().toString());
            jsonObject.put("endDate", endDateView.getTag().toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 发起请求
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "json:###########@@@@@########" + jsonObject.toString());
        showLoadMask(getResources().getString(R.string.loading_hint));
        // POSTs the JSON body to the hairstyle statistics URL; both listeners get this activity so
        // they can act on it when the reply or the error arrives.
        JsonObjectRequest request = new JsonObjectRequest(Method.POST,
                ApiUrls.statisticsHairstyleUrl, jsonObject,
                new HairstyleResponseListener(this), new HairstyleErrorListener(
                this));
        requestQueue.add(request);
    }

    // 处理从后台返回的统计数据
    protected final void showResult(String response) {
        // Parses the response with fastjson into MainDataInfo. Status 0 is success, 99 logs out
        // and redirects, and any other status shows the server message as a toast.
        MainDataInfo info = JSON.parseObject(response, MainDataInfo.class);
        if (info.getStatus() == 0) {
            List<MainData> details = info.getData();
            // The first row is a summary rather than a list entry. Its num2 goes to totalView and
            // its num to sumView, then it is removed. Example: data [S, A, B] puts S in the totals
            // and lists only A and B.
            if (details.size() > 0) {
                totalView.setText(details.get(0).getNum2());
                sumView.setText(details.get(0).getNum());
                details.remove(0);
            }
            // Refilling the same list object keeps the adapter's reference valid. Empty data
            // clears the rows but leaves the previous totals on screen.
            rows.clear();
            rows.addAll(details);
            adapter.notifyDataSetChanged();
        } else if (info.getStatus() == 99) {
            AppUtils.logoutAndRedirect(context);
        } else {
            AppUtils.showToast(context, info.getMsg());
        }
    }

    // 所有的事件处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_button_left:
                finish();
                break;
            // 员工筛选栏
            case R.id.filter_bar:
                if (clerkPopup == null)
                    break;
                if (clerkPopup.isShowing()) {
                    clerkPopup.dismiss();
                    arrowIcon.setBackgroundResource(R.drawable.title_bar_arrow_down);
                } else {
                    clerkPopup.showAsDropDown(filterBar, 0, 0);
                    arrowIcon
                            .setBackgroundResource(R.drawable.title_bar_arrow_up);
                }
                break;
            // 起始日
            case R.id.start_date:
                // The start picker's maximum becomes the end tag's date, which replaces the
                // current-time cap from createDatePicker, so the start cannot pass the end.
                DatePickerDialog startDatePicker = createDatePicker(startDateView);
                startDatePicker.getDatePicker().setMaxDate(
                        AppUtils.dateToMillis(endDateView.getTag().toString()));
                // 显示
                startDatePicker.show();
                break;
            // 结束日
            case R.id.end_date:
                // The end picker keeps the current-time cap and takes the start date as its
                // minimum, so the range cannot invert.
                DatePickerDialog endDatePicker = createDatePicker(endDateView);
                // 设置可选择范围
                endDatePicker.getDatePicker().setMinDate(
                        AppUtils.dateToMillis(startDateView.getTag().toString()));
                // 显示
                endDatePicker.show();
                break;
            default:
                break;
        }
    }

    // 初始化所有的组件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 布局
        setContentView(R.layout.activity_hairstyle_statistics);

        context = this;
        requestQueue = VolleyManager.getRequestQueue();
        super.onCreate(savedInstanceState);

        // 顶部条
        backButton = (Button) findViewById(R.id.top_button_left);
        backButton.setText("返回");
        hiddenButton = (Button) findViewById(R.id.top_button_right);
        hiddenButton.setVisibility(View.GONE);
        filterBar = (LinearLayout) findViewById(R.id.filter_bar);
        titleView = (TextView) findViewById(R.id.top_text_hint);
        arrowIcon = (ImageView) findViewById(R.id.clerk_arrow);
        startDateView = (TextView) findViewById(R.id.start_date);
        endDateView = (TextView) findViewById(R.id.end_date);

        // The start and end extras must be present, because replaceAll is called on them below.
        titleView.setText(getIntent().getStringExtra("title"));
        staffId = getIntent().getStringExtra("staffid");
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");

        // 发型数量统计
        totalView = (TextView) findViewById(R.id.last_consume);
        // totalView and sumView reuse the layout's last and max consume views to show the summary
        // row from showResult.
        sumView = (TextView) findViewById(R.id.max_consume);
        // 以下控件在本页未使用
        findViewById(R.id.consume_times);
        findViewById(R.id.consume_times_unit);
        findViewById(R.id.card_consume);
        findViewById(R.id.card_consume_unit);
        findViewById(R.id.cash_consume);
        findViewById(R.id.cash_consume_unit);
        findViewById(R.id.total_consume);
        findViewById(R.id.total_consume_unit);

        // 默认日期
        calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        // Each date view shows the slash text and stores the dash form in its tag, so a start of
        // Y/M/D is tagged Y-M-D.
        startDateView.setText(startDate);
        startDateView.setTag(startDate.replaceAll("/", "-"));
        endDateView.setText(endDate);
        endDateView.setTag(endDate.replaceAll("/", "-"));

        // 发型
        rows = new ArrayList<MainData>();
        listView = (NoScrollView) findViewById(R.id.details_list);
        // The adapter wraps the same rows list that showResult refills; passing true turns on
        // per-position name colours.
        adapter = new MainDataAdapter(this, rows, true);
        listView.setAdapter(adapter);

        // 事件处理初始化
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hiddenButton.setOnClickListener(this);
        filterBar.setOnClickListener(this);

        // 员工列表
        clerks = JSON.parseArray(getIntent().getStringExtra("sort"), Clerk.class);

        popupView = getLayoutInflater().inflate(R.layout.popup_clerk, null);
        clerkList = (NoScrollView) popupView.findViewById(R.id.clerk_list);
        clerkAdapter = new ClerkAdapter(this, clerks);
        clerkList.setAdapter(clerkAdapter);
        clerkAdapter.refresh(false);

        // 创建弹出消息框
        clerkPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        // Outside touch, together with a non-null background drawable (even one wrapping no
        // bitmap), lets a tap outside the popup dismiss it.
        clerkPopup.setTouchable(true);
        clerkPopup.setOutsideTouchable(true);
        clerkPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        clerkPopup.getContentView().setFocusableInTouchMode(true);
        clerkPopup.getContentView().setFocusable(true);
        clerkPopup.setAnimationStyle(R.style.FadeInOutAnimation);
        clerkPopup.setOnDismissListener(new HairstyleDismissListener(this));
        clerkList.setOnItemClickListener(new HairstyleItemClickListener(this));

        // The first load runs last, after the views and the adapter exist, because the result
        // handling writes into them.
        requestStatistics();
    }

    @Override
    protected void onPause() {
        // Cancels queued Volley requests tagged with this activity when it leaves the foreground.
        requestQueue.cancelAll(this);
        super.onPause();
    }
}
