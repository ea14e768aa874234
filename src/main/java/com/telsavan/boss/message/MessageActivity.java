/*
 * onCreate calls loadTemplates. Its reply goes through onTemplates into the templates list and, in
 * step, into the adapter's strings, so one list position indexes both. Tapping a row makes it the
 * selected template and copies its text into the editor. Save posts that text with the selected id
 * and reloads the list on success. Send hands the text to an SMS app and closes the screen. The
 * activity itself is the error listener for both requests.
 */
package com.telsavan.boss.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.volley.VolleyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.main.unit.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a text message to the phone in the "mtel" extra: the boss's message templates are read
 * from the back end, one is picked and edited, saved back as a template, and the text goes to
 * that phone through the phone's SMS app.
 */
public class MessageActivity extends ScreenLockActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, Response.ErrorListener {
	/**
	 * Read once in onCreate; Send uses it as the recipient number.
	 */
	private String mtel;
	private EditText contentEdit;
	/**
	 * Kept index-aligned with the adapter: both are cleared and refilled together in onTemplates,
	 * and onItemClick relies on that to map a row back to its MyMessage.
	 */
	private final List<MyMessage> templates = new ArrayList<MyMessage>();
	private ArrayAdapter<String> adapter;
	/** The template being edited; id 0 saves the text as a new template. */
	private MyMessage selected = new MyMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message);
		super.onCreate(savedInstanceState);
		mtel = getIntent().getStringExtra("mtel");
		((TextView) findViewById(R.id.base_title_bar_title)).setText("短信模板");
		Button backButton = (Button) findViewById(R.id.base_title_bar_back);
		backButton.setText("返回");
		backButton.setOnClickListener(this);
		Button saveButton = (Button) findViewById(R.id.base_title_bar_right);
		saveButton.setText("保存");
		saveButton.setOnClickListener(this);
		findViewById(R.id.message_send).setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content_et);
		adapter = new ArrayAdapter<String>(this, R.layout.message_item, R.id.content_tv);
		ListView listView = (ListView) findViewById(R.id.message_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The request starts on every creation, so a recreated activity fetches the list again.
		loadTemplates();
	}

	private void loadTemplates() {
		// The mask shown here is hidden either in the listener or in onErrorResponse, so both
		// outcomes close it.
		showLoadMask(getResources().getString(R.string.loading));
		// Posts an empty JSON body. Volley delivers the listener on the main thread, so it may
		// touch the views.
		VolleyManager.getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.smsTemplateGetUrl,
				new JSONObject(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						hideLoadMask();
						onTemplates(response.toString());
					}
				}, this));
	}

	/**
	 * The reply is parsed twice: once into HttpResult for status and msg, and again as a generic
	 * object to pull the data array out as MyMessage items. Status 0 replaces the list, 99 calls
	 * logoutAndRedirect, and any other status toasts the server's msg.
	 */
	final void onTemplates(String response) {
		HttpResult result = JSON.parseObject(response, HttpResult.class);
		if (result.getStatus() == 0) {
			// Clearing first means a reload after a save shows the server's list without
			// duplicates.
			templates.clear();
			templates.addAll(JSON.parseObject(response).getJSONArray("data").toJavaList(MyMessage.class));
			adapter.clear();
			for (MyMessage template : templates) {
				adapter.add(template.getTemplate());
			}
		} else if (result.getStatus() == 99) {
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, result.getMsg());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selected now points at that MyMessage, so a later save sends its id instead of the
		// default. A reload replaces the list objects, but selected keeps the old one, and its id
		// is still sent.
		selected = templates.get(position);
		contentEdit.setText(selected.getTemplate());
	}

	@Override
	public void onClick(View v) {
		// The text is read and trimmed for every click, even Back. Only Save and Send check it,
		// and a blank or whitespace-only text stops both with a toast.
		String text = contentEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.base_title_bar_back:
			finish();
			break;
		case R.id.base_title_bar_right:
			if (text.length() == 0) {
				AppUtils.showToast(this, "请填写短信内容");
				break;
			}
			saveTemplate(text);
			break;
		case R.id.message_send:
			if (text.length() == 0) {
				AppUtils.showToast(this, "请填写短信内容");
				break;
			}
			// ACTION_SENDTO with an smsto: URI opens an SMS app addressed to mtel, and sms_body
			// pre-fills the text. Nothing is sent from this screen.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mtel));
			intent.putExtra("sms_body", text);
			startActivity(intent);
			// RESULT_OK tells the caller that the text was handed to the SMS app, and then the
			// screen closes.
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	private void saveTemplate(String text) {
		JSONObject params = new JSONObject();
		try {
			// The id goes as a string. An untouched default selection sends "0", while a picked
			// template sends its own id as text.
			params.put("id", selected.getId() + "");
			params.put("template", text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		showLoadMask(getResources().getString(R.string.submitting));
		VolleyManager.getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.smsTemplateSaveUrl,
				params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						hideLoadMask();
						HttpResult result = JSON.parseObject(response.toString(), HttpResult.class);
						if (result.getStatus() == 0) {
							AppUtils.showToast(MessageActivity.this, "保存成功");
							// Success reloads the list so the saved text appears among the
							// templates; the editor keeps its text.
							loadTemplates();
						} else if (result.getStatus() == 99) {
							AppUtils.logoutAndRedirect(MessageActivity.this);
						} else {
							AppUtils.showToast(MessageActivity.this, result.getMsg());
						}
					}
				}, this));
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Either request can land here, so the mask opened by either one is closed and the same
		// toast is shown.
		hideLoadMask();
		AppUtils.showToast(this, "网络连接失败");
	}
}
