/*
 * Shows a paged, searchable member list that can be filtered by category. onCreate only requests
 * the categories; the category listeners build the sort popup and send message 0 to handler.
 * loadCustomers fetches a page, and showCustomers appends it and advances page. Search, pull-down
 * and category picks reset page to 1 and clear the list first, while pull-up asks for the next
 * page; those listeners use the package-private fields directly.
 */
package com.telsavan.boss.data.consume.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.adapter.CustomerAdapter;
import com.telsavan.boss.data.consume.adapter.SortAdapter;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.consume.unit.CustomerListInfo;
import com.telsavan.boss.data.consume.unit.CustomerSort;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员信息列表
 *
 */
public class ConsumerListActivity extends ScreenLockActivity implements OnClickListener {

    PullToRefreshListView listView;
    TextView sortLabel;
    ImageView arrowImage;
    NoScrollView sortListView;
    View sortPopupView;
    /**
     * This stays null until the category list loads with status 0, so tapping the sort bar before
     * then does nothing.
     */
    PopupWindow sortPopup;
    CustomerAdapter customerAdapter;
    SortAdapter sortAdapter;
    /**
     * Backing list shared with customerAdapter. Pages are appended to it, so every reset must
     * clear it together with page.
     */
    List<Customer> customers;
    List<CustomerSort> sorts;
    /**
     * Number of the next page to request, starting at 1; it is incremented only after a page with
     * status 0 arrives.
     */
    int page = 1;
    private int pageSize = 10;
    private Button backButton;
    private Button actionButton;
    Context context;
    private LinearLayout emptyView;
    private int screenWidth;
    private EditText keywordInput;
    private String keyword = "";
    private ImageButton searchButton;
    private LinearLayout sortBar;
    /**
     * Category filter sent as cateid. It is empty until a category is picked, and the
     * all-categories entry sets it to "0".
     */
    String categoryId = "";
    /**
     * Receives message 0 from the category-load listeners and is also handed to CustomerAdapter.
     */
    Handler handler = new ConsumerListHandler(this);

    /**
     * Sets up views and listeners, shows the loading mask and posts the category request with an
     * empty body; no customer page is requested here.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_consumer_list);
        super.onCreate(bundle);
        context = this;
        sorts = new ArrayList<CustomerSort>();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        actionButton = (Button) findViewById(R.id.action_button);
        backButton = (Button) findViewById(R.id.back_button);
        backButton.setText("返回");
        actionButton.setVisibility(View.GONE);
        keywordInput = (EditText) findViewById(R.id.txt_keyword);
        emptyView = (LinearLayout) findViewById(R.id.no_record);
        findViewById(R.id.layout_title).setVisibility(View.GONE);
        searchButton=(ImageButton)findViewById(R.id.buttonSearch);
        sortBar=(LinearLayout)findViewById(R.id.bar_sort);
        arrowImage=(ImageView)findViewById(R.id.image_sort);
        listView = (PullToRefreshListView) findViewById(R.id.list_data);
        sortLabel = (TextView) findViewById(R.id.label_sort);
        customers = new ArrayList<Customer>();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ConsumerRefreshListener(this));
        customerAdapter = new CustomerAdapter(this, customers, screenWidth,
                handler);
        listView.setAdapter(customerAdapter);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        sortBar.setOnClickListener(this);
        showLoadMask(getResources().getString(R.string.data_loading));
        JSONObject param = new JSONObject();
        JsonObjectRequest sortRequest = new JsonObjectRequest(
                Request.Method.POST, ApiUrls.customerCateListUrl, param,
                new SortResponseListener(this), new SortErrorListener(this));
        VolleyManager.getRequestQueue().add(sortRequest);
    }

    /**
     * Posts the filter, keyword, page and page size as string fields, with replies going to
     * ConsumerListResponseListener or ConsumerListErrorListener. It resets nothing, so callers
     * decide whether this is a fresh load or the next page.
     */
    protected final void loadCustomers() {
        JSONObject param = new JSONObject();
        try {
            param.put("cateid", categoryId + "");
            param.put("keywords", keyword);
            param.put("curpage", page + "");
            param.put("pagesize", pageSize + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest dateRequest = new JsonObjectRequest(
                Request.Method.POST, ApiUrls.customerListUrl, param,
                new ConsumerListResponseListener(this),
                new ConsumerListErrorListener(this));
        VolleyManager.getRequestQueue().add(dateRequest);
    }

    /**
     * Parses the reply. Status 0 appends the page, 99 logs out and redirects, and any other status
     * shows the server message without advancing page.
     */
    protected final void showCustomers(String content) {
        CustomerListInfo info = JSON.parseObject(content, CustomerListInfo.class);
        if (info.getStatus() == 0) {
            customers.addAll(info.getData());
            // A total count of 0 replaces the list with the empty-records view.
            if (info.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Example with pageSize 10 and count 25: pages 1 and 2 leave 10 and 20 items,
                // below 25, so pull-up stays on; page 3 brings 25, so only pull-down remains.
                if (customers.size() >= info.getCount()) {
                    listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
                } else {
                    listView.setMode(Mode.BOTH);
                }
            }
            page++;
            customerAdapter.notifyDataSetChanged();
        } else if (info.getStatus() == 99) {
            AppUtils.logoutAndRedirect(this);
        } else {
            AppUtils.showToast(this, info.getMsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
            case R.id.bar_sort:
                // Toggles the category popup and flips the arrow; the dismiss listener also resets
                // the arrow when the popup closes by an outside touch.
                if (sortPopup != null) {
                    if (sortPopup.isShowing()) {
                        sortPopup.dismiss();
                        arrowImage.setBackgroundResource(R.drawable.arrow_down);
                    } else {
                        sortPopup.showAsDropDown(sortBar, 0, 0);
                        arrowImage.setBackgroundResource(R.drawable.arrow_up);
                    }
                }
                break;
            case R.id.buttonSearch:
                // Search keeps the chosen category but restarts at page 1 with an empty list.
                keyword = keywordInput.getText().toString();
                page = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                this.loadCustomers();
                break;
        }
    }
}
