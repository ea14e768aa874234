/*
 * Form screen for adding a clerk: onClick checks the four fields in order, then posts them as JSON
 * to the staff-add endpoint, and handleResult turns the server's reply into a toast, an inline
 * error, or closing the screen. Each failed check stops at the first bad field, so the user sees
 * one message at a time. The load mask is shown only once all checks pass.
 */
package com.telsavan.boss.clerk.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ClerkAddActivity extends ScreenLockActivity implements
        View.OnClickListener {
    Context context;
    private Button cancelButton;
    private Button hiddenButton;
    private TextView titleView;
    private EditText accountInput;
    private EditText bindingCodeInput;
    private EditText nameInput;
    private EditText mtelInput;
    private Button submitButton;
    TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already finds the
        // content in place.
        setContentView(R.layout.clerk_add);
        super.onCreate(savedInstanceState);
        context = this;
        cancelButton = (Button) findViewById(R.id.base_title_bar_back);
        hiddenButton = (Button) findViewById(R.id.base_title_bar_right);
        titleView = (TextView) findViewById(R.id.base_title_bar_title);
        titleView.setText("添加店员");
        cancelButton.setText("取消");
        // The title bar's right button has no role here, so it is hidden; only back and submit get
        // this activity as listener.
        hiddenButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.editor_account);
        bindingCodeInput = (EditText) findViewById(R.id.editor_bindingcode);
        nameInput = (EditText) findViewById(R.id.editor_name);
        mtelInput = (EditText) findViewById(R.id.editor_mtel);
        submitButton = (Button) findViewById(R.id.clerk_submit);
        errorView = (TextView) findViewById(R.id.clerk_error);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_bar_back:
                finish();
                break;
            case R.id.clerk_submit:
                String account = accountInput.getText().toString().trim();
                String bindingcode = bindingCodeInput.getText().toString()
                        .trim();
                String name = nameInput.getText().toString().trim();
                // The phone number is not trimmed before validation, only when it is put into the
                // request.
                String mtel = mtelInput.getText().toString();

                // Each check shows the same text as a toast and in errorView, focuses the
                // offending field and returns, so later checks and the request are skipped.
                if (account.length() == 0) {
                    AppUtils.showToast(context, "请填写账号");
                    errorView.setText("请填写账号");
                    accountInput.requestFocus();
                    return;
                }
                if (bindingcode.length() == 0) {
                    AppUtils.showToast(context, "请填写绑定码");
                    errorView.setText("请填写绑定码");
                    bindingCodeInput.requestFocus();
                    return;
                }
                if (name.length() == 0) {
                    AppUtils.showToast(context, "请填写姓名");
                    errorView.setText("请填写姓名");
                    nameInput.requestFocus();
                    return;
                }

                if (!AppUtils.isValidPhone(mtel)) {
                    AppUtils.showToast(context, "请填写正确的手机号");
                    errorView.setText("请填写正确的手机号");
                    mtelInput.requestFocus();
                    return;
                }
                showLoadMask(getResources().getString(R.string.submit_data));
                JSONObject params = new JSONObject();
                try {
                    params.put("account", account);
                    params.put("bindingcode", bindingcode);
                    params.put("name", name);
                    params.put("mtel", mtel.trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both listeners receive this activity; the request runs asynchronously on the
                // shared Volley queue.
                VolleyManager.getRequestQueue().add(
                        new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiUrls.staffAddUrl,
                                params, new ClerkAddListener(this),
                                new ClerkAddErrorListener(this)));
                break;
            default:
                break;
        }
    }

    /**
     * Status 0 shows a success toast and closes the screen; status 99 leaves the screen unchanged;
     * any other status shows the server's msg both as a toast and in errorView, so the user sees
     * the same text in both places.
     */
    protected final void handleResult(String jsonString) {
        HttpResult result = JSON.parseObject(jsonString, HttpResult.class);
        if (result.getStatus() == 0) {
            AppUtils.showToast(context, "更改成功");
            finish();
        } else if (result.getStatus() == 99) {
        } else {
            AppUtils.showToast(context, result.getMsg());
            errorView.setText(result.getMsg());
        }
    }
}
