/*
 * Feedback screen that lists earlier suggestions page by page and submits new ones. loadSuggests
 * posts currentPage and pageSize to feedbackListUrl. onSuggestListLoaded takes a reply's JSON,
 * appends rows and advances currentPage, and refresh restarts from page 1. A submit posts the
 * trimmed text to newFeedbackUrl, and onSuggestSubmitted clears the box and refreshes on success.
 * Both reply handlers treat status 0 as success, 99 as logout and anything else as a message to
 * show.
 */
package com.telsavan.boss.set.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.BaseActivity;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.main.unit.HttpResult;
import com.telsavan.boss.set.adapter.SuggestAdapter;
import com.telsavan.boss.set.unit.Suggest;
import com.telsavan.boss.set.unit.SuggestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提出建议
 */
public class SuggestActivity extends BaseActivity implements View.OnClickListener{
    
    Context context;
    private Button backButton;
    private Button rightButton;
    private TextView titleView;
    
    private LinearLayout contentLayout;
    private LinearLayout emptyView;
    
    /**
     * The 1-based number of the next page to request. Only onSuggestListLoaded advances it, and
     * only refresh resets it.
     */
    private int currentPage=1;
    private int pageSize=10;
    
    PullToRefreshListView suggestList;
    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Suggest> suggests;
    private SuggestAdapter suggestAdapter;
    
    private TextView submitButton;
    private EditText contentEdit;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.set_suggest);
        super.onCreate(savedInstanceState);
        
        backButton = (Button) findViewById(R.id.mybutton_left);
        backButton.setText("返回");
        rightButton = (Button) findViewById(R.id.mybutton_right);
        rightButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("提出建议");
        backButton.setOnClickListener(this);
        
        context=this;
        
        contentLayout=(LinearLayout)findViewById(R.id.set_suggest_content_lay);
        contentLayout.setVisibility(View.VISIBLE);
        
        submitButton=(TextView)findViewById(R.id.suggest_submit_button);
        submitButton.setOnClickListener(this);
        contentEdit=(EditText)findViewById(R.id.suggest_content);
        
        
        emptyView=(LinearLayout)findViewById(R.id.empty_view);
        suggestList=(PullToRefreshListView)findViewById(R.id.set_sub_menu);
        
        suggests=new ArrayList<Suggest>();
        suggestAdapter=new SuggestAdapter(this, suggests);
        // Both pull directions start enabled; pull-up is turned off once the last page has loaded.
        suggestList.setMode(Mode.BOTH);
        suggestList.setOnRefreshListener(new SuggestRefreshListener(this));
        suggestList.setAdapter(suggestAdapter);
        showLoadMask(getResources().getString(R.string.common_load));
        loadSuggests();
    }
    
    /**
     * Resets paging in this order: page 1, empty list, redraw so old rows vanish, pull-up
     * re-enabled in case the last page turned it off, then the first load.
     */
    final void refresh(){
        currentPage=1;
        suggests.clear();
        suggestAdapter.notifyDataSetChanged();
        suggestList.setMode(Mode.BOTH);
        loadSuggests();
    }

    
    /**
     * Requests page currentPage without changing it; the page only advances when a successful
     * reply arrives.
     */
    final void loadSuggests(){

        JSONObject params = new JSONObject();
        try {
            // Both values are sent as strings, e.g. "1" and "10" for the first page.
            params.put("curpage", currentPage+"");
            params.put("pagesize", pageSize+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########"+params.toString());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ApiUrls.feedbackListUrl,
                params,
                new SuggestResponseListener(this),
                new SuggestErrorListener(this)
                );
        VolleyManager.getRequestQueue().add(jsonRequest);
    }
    
    protected final void onSuggestListLoaded(String json){
        SuggestInfo suggestInfo = JSON.parseObject(json,SuggestInfo.class);
        if(suggestInfo.getStatus()==0){
            suggests.addAll(suggestInfo.getData());
            // Example with 3 pages: replies at currentPage 1 and 2 advance it to 2 and 3. At 3 it
            // matches, stays 3, and only pull-down refresh remains.
            if(currentPage==suggestInfo.getPages()){
                suggestList.setMode(Mode.PULL_FROM_START);
            }else{
                currentPage++;
            }
            // Checks the whole accumulated list, so the empty view shows only when no page has
            // added a row.
            if(suggests.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
            suggestAdapter.notifyDataSetChanged();
        }else if(suggestInfo.getStatus()==99){
            // Status 99 hands off to AppUtils.logoutAndRedirect instead of showing a message.
            AppUtils.logoutAndRedirect(context);
        }else{            
            AppUtils.showToast(context, suggestInfo.getMsg());
        }
    }
    
    protected final void onSuggestSubmitted(String json){
        HttpResult httpResult = JSON.parseObject(json,HttpResult.class);
        if(httpResult.getStatus()==0){
            contentEdit.setText("");
            AppUtils.showToast(context, "提交建议成功");
            // Reloads from page 1 so the list is rebuilt after a successful submit.
            refresh();
        }else if(httpResult.getStatus()==99){
            AppUtils.logoutAndRedirect(context);
        }else{            
            AppUtils.showToast(context, httpResult.getMsg());
        }
    }
    

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggest_submit_button:
                // Blank or whitespace-only text just moves focus to the box and sends nothing.
                if(contentEdit.getText().toString().trim().length()==0){
                    contentEdit.requestFocus();
                }else{
                    JSONObject params = new JSONObject();
                    try {
                        // A device description of the form "android:<model>;<release>;v<version
                        // name>".
                        params.put("mobiletype", "android:"+Build.MODEL+";"+Build.VERSION.RELEASE+";v"+AppUtils.getAppVersionName(this));
                        params.put("content", contentEdit.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "json:###########@@@@@########"+params.toString());
                    // The working mask is shown before the request is queued.
                    showLoadMask(getResources().getString(R.string.working));
                    JsonObjectRequest jsonRequest = new JsonObjectRequest(
                            Request.Method.POST,
                            ApiUrls.newFeedbackUrl,
                            params,
                            new SuggestSubmitResponseListener(this),
                            new SuggestSubmitErrorListener(this)
                            );
                    VolleyManager.getRequestQueue().add(jsonRequest);
                }
                break;
            case R.id.mybutton_left:
                finish();
                break;
            default:
                break;
        }
    }
}
