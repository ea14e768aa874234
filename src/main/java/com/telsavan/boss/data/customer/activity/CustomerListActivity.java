/*
 * Shows a paged, searchable list of customers that can be sorted and filtered by category and by
 * staff member, and lets the user add customers and add, edit or delete categories. Each list
 * fetch goes through requestCustomerList, which posts the current order, cateId, staffId,
 * keywords, pageNo and pageSize. showCustomerList appends the returned page to customers, advances
 * pageNo and turns off pull-up loading once every row is loaded. A new search, an order change or
 * a category reload first resets pageNo to 1 and clears customers, so pages from different queries
 * never mix. Network replies come back through separate listener objects that hold this activity.
 */
package com.telsavan.boss.data.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.volley.VolleyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.consume.unit.CustomerListInfo;
import com.telsavan.boss.data.consume.unit.CustomerSort;
import com.telsavan.boss.data.consume.unit.CustomerSortInfo;
import com.telsavan.boss.data.customer.adapter.ClerkListAdapter;
import com.telsavan.boss.data.customer.adapter.CustomerListAdapter;
import com.telsavan.boss.data.customer.adapter.CustomerSortAdapter;
import com.telsavan.boss.data.customer.statistics.activity.CustomerStatisticsPagerActivity;
import com.telsavan.boss.data.customer.unit.Result;
import com.telsavan.boss.main.unit.Clerk;
import com.telsavan.boss.main.unit.ClerkInfo;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListActivity extends ScreenLockActivity implements View.OnClickListener {

	/**
	 * Device width in pixels, read once in onCreate and handed to CustomerListAdapter.
	 */
	private int screenWidth;
	private LinearLayout emptyLayout, filterLayout, statisticsLayout, filterAnchorLayout;
	private ImageButton searchButton;
	ClerkListAdapter clerkAdapter;
	private Button addButton, backButton;
	AlertDialog deleteDialog;
	EditText sortNameEdit, consumeCountEdit, consumeMoneyEdit;
	Context context;
	/**
	 * Backs clerkAdapter; loadStaffs rebuilds it with a synthetic "all" entry first.
	 */
	List<Clerk> clerks;
	/**
	 * Sent as the staffid parameter with every customer list request.
	 */
	String staffId;
	/**
	 * Rows per page, sent as pagesize; showCustomerList compares the loaded row count against the
	 * server total to decide whether more pages remain.
	 */
	private int pageSize = 10;
	/**
	 * Starts empty, so the first fetch is unfiltered; only the search button updates it.
	 */
	private String keywords = "";
	private int orderType = 0;// 排序方式，点击在 0 和 1 之间切换
	private ImageView orderIcon;
	private TextView orderText, countText;
	NoScrollView clerkFilterView;
	private Animation slideInAnimation;
	Animation slideOutAnimation;

	/**
	 * Back closes the clerk filter overlay first, so leaving the screen takes a second press.
	 */
	@Override
	public void onBackPressed() {
		// 如果店员筛选视图已显示就隐藏
		if (clerkFilterView.isShown()) {
			clerkFilterView.setVisibility(View.GONE);
			clerkFilterView.startAnimation(slideOutAnimation);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Posts an empty JSON body to the staff endpoint; the reply goes to the listener pair built
	 * here.
	 */
	protected final void requestStaffList() {
		JSONObject params = new JSONObject();
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.staffUrl, params,
				new CustomerListRefreshSuccessListener(this), new CustomerListRefreshErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	/**
	 * Only status 0 changes anything: clerks is rebuilt as a checked entry with staffid "0" named
	 * 全部, followed by the server's staff. Any other status leaves the list as it was, with no
	 * message.
	 */
	protected final void loadStaffs(final String response) {
		ClerkInfo info = JSON.parseObject(response, ClerkInfo.class);
		if (info.getStatus() == 0) {
			clerks.clear();
			Clerk c = new Clerk();
			c.setStaffid("0");
			c.setName("全部");
			c.setCheck(true);
			clerks.add(c);
			clerks.addAll(info.getData());
			clerkAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Dispatches on the clicked view's id; every listener registered with this activity lands
	 * here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add:
			// Builds a bottom sheet with two choices: add a customer directly, or pick one from
			// the contacts.
			deleteDialog = new AlertDialog.Builder(this).create();
			deleteDialog.show();
			Window window = deleteDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lp);
			window.setWindowAnimations(R.style.AnimBottom);
			// setContentView runs after show() because an AlertDialog installs its own layout
			// during show(); setting it later replaces that layout with the custom one.
			window.setContentView(R.layout.layout_confirm_dialog);
			Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new CustomerListPopupCancelListener(this));
			// This local shadows the addButton field, so the title-bar button is left as it was.
			Button addButton = (Button) window.findViewById(R.id.btn_confirm_1);
			addButton.setText("直接添加");
			addButton.setOnClickListener(new CustomerListAddClickListener(this));
			Button addContactsButton = (Button) window.findViewById(R.id.btn_confirm_2);
			addContactsButton.setText("从通讯录添加");
			addContactsButton.setOnClickListener(new ContactsAddClickListener(this));
			break;
		case R.id.btn_do_search:
			// A search starts over: it reads the keywords, returns to page 1, clears the rows and
			// turns both pull directions back on before fetching.
			keywords = keywordEdit.getText().toString();
			pageNo = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			// Mode goes back to BOTH because showCustomerList switches off pull-up after the last
			// page of the previous query.
			customerListView.setMode(Mode.BOTH);
			requestCustomerList();
			break;
		case R.id.tv_order:
			// Flips orderType between 0 and 1. The two branches differ only in the value, the icon
			// and the label; for example, 0 becomes 1 with the descending icon. Both restart at
			// page 1 behind a loading mask.
			if (orderType == 0) {
				orderType = 1;
				orderIcon.setBackgroundResource(R.drawable.customer_order_desc_icon);
				orderText.setText("正序排列");
				pageNo = 1;
				customers.clear();
				customerAdapter.notifyDataSetChanged();
				customerListView.setMode(Mode.BOTH);
				showLoadMask(getResources().getString(R.string.loading));
				requestCustomerList();
			} else {
				orderType = 0;
				orderIcon.setBackgroundResource(R.drawable.customer_order_asc_icon);
				orderText.setText("倒序排列");
				pageNo = 1;
				customers.clear();
				customerAdapter.notifyDataSetChanged();
				customerListView.setMode(Mode.BOTH);
				showLoadMask(getResources().getString(R.string.loading));
				requestCustomerList();
			}
			break;
		// Toggles the clerk overlay; focus is requested on show so the focus listener set in
		// onCreate can react.
		case R.id.filter_layout:
			if (clerkFilterView.isShown()) {
				clerkFilterView.setVisibility(View.GONE);
				clerkFilterView.startAnimation(slideOutAnimation);
			} else {
				clerkFilterView.setVisibility(View.VISIBLE);
				clerkFilterView.requestFocus();
				clerkFilterView.startAnimation(slideInAnimation);
			}
			break;
		case R.id.statistics_layout:
			Intent intent = new Intent(this, CustomerStatisticsPagerActivity.class);
			startActivity(intent);
			break;
		case R.id.filter_anchor_layout:
			// categoryPopup stays null until initCategoryPopup runs, so this tap does nothing
			// before the category list has been built. The arrow icon follows the popup's open or
			// closed state.
			if (categoryPopup != null) {
				if (categoryPopup.isShowing()) {
					categoryPopup.dismiss();
					arrowIcon.setBackgroundResource(R.drawable.arrow_down_icon);
				} else {
					categoryPopup.showAsDropDown(filterAnchorLayout, 0, 0);
					arrowIcon.setBackgroundResource(R.drawable.arrow_up_icon);
				}
			}
			break;
		case R.id.title_header_text:
			// Reuses the shared action dialog as a delete confirmation by hiding the edit and
			// reset-password rows. The confirm and cancel listeners are attached again on every
			// open.
			actionDialog.show();
			actionDialog.findViewById(R.id.tv_edit).setVisibility(View.GONE);
			actionDialog.findViewById(R.id.tv_initialize_password).setVisibility(View.GONE);
			// 设置删除文本颜色
			TextView titleText = (TextView) actionDialog.findViewById(R.id.tv_delete);
			titleText.setTextColor(context.getResources().getColor(R.color.global_text_color_hong));
			titleText.setText("你确定要删除当前分类吗？（注：删除当前分类不影响相关的顾客信息）");
			TextView confirmButton = (TextView) actionDialog.findViewById(R.id.tv_confirm);
			TextView cacelButton = (TextView) actionDialog.findViewById(R.id.tv_cancel);
			confirmButton.setOnClickListener(new CustomerListDialogConfirmListener(this));
			cacelButton.setOnClickListener(new CustomerListDialogCancelListener(this));
			break;
		case R.id.sort_empty_text:
			categoryDialog.cancel();
			break;
		case R.id.sort_filter_text:
			// The tag on sortNameEdit selects the mode: an empty tag creates a category through
			// addcate, and any other tag is the cateid to edit through editcate. The tag must not
			// be null, because toString() is called on it.
			if (sortNameEdit.getTag().toString().trim().length() == 0) {
				// Checks name, count and money in that order. The first empty field gets a toast
				// and focus, and break ends the whole case, so no request is sent.
				if (sortNameEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入分组名");
					sortNameEdit.requestFocus();
					break;
				}

				if (consumeCountEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入消费次数");
					consumeCountEdit.requestFocus();
					break;
				}

				if (consumeMoneyEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入消费金额");
					consumeMoneyEdit.requestFocus();
					break;
				}

				// The three values are posted as the raw text typed in; nothing here parses them
				// as numbers.
				showLoadMask(getResources().getString(R.string.submitting));
				JSONObject params = new JSONObject();
				try {
					params.put("sort", sortNameEdit.getText().toString());
					params.put("count", consumeCountEdit.getText().toString());
					params.put("money", consumeMoneyEdit.getText().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JsonObjectRequest request = new JsonObjectRequest(
						Request.Method.POST, ApiUrls.baseUrl + "/bossdata/customercate/addcate", params,
						new CustomerListQuerySuccessListener(this), new CustomerListQueryFailListener(this));
				VolleyManager.getRequestQueue().add(request);
			} else {
				// Same validation as the create branch, but the request also carries cateid from
				// the tag and goes to editcate.
				if (sortNameEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入分组名");
					sortNameEdit.requestFocus();
					break;
				}

				if (consumeCountEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入消费次数");
					consumeCountEdit.requestFocus();
					break;
				}

				if (consumeMoneyEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(CustomerListActivity.this, "请输入消费金额");
					consumeMoneyEdit.requestFocus();
					break;
				}
				showLoadMask(getResources().getString(R.string.submitting));
				JSONObject params = new JSONObject();
				try {
					params.put("cateid", sortNameEdit.getTag().toString());
					params.put("sort", sortNameEdit.getText().toString());
					params.put("count", consumeCountEdit.getText().toString());
					params.put("money", consumeMoneyEdit.getText().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JsonObjectRequest request = new JsonObjectRequest(
						Request.Method.POST, ApiUrls.baseUrl+"/bossdata/customercate/editcate", params,
						new CustomerListLoadSuccessListener(this), new CustomerListQueryErrorListener(this));
				VolleyManager.getRequestQueue().add(request);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		setActive();
		String name = "";
		String phoneNumber = "";
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1:
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						Cursor cursor = getContentResolver()
								.query(uri, null, null, null, null);
						// Only the first row of the picked contact is read, for its display name,
						// its has-phone flag and its id.
						if (cursor.moveToFirst()) {
							name = cursor
									.getString(cursor
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							String temp = cursor
									.getString(cursor
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
							String id = cursor
									.getString(cursor
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
							// The flag is text; "1" in any letter case means the contact has
							// numbers, which amounts to temp.equalsIgnoreCase("1").
							if (Boolean.parseBoolean(temp
									.equalsIgnoreCase("1") ? "true"
									: "false")) {
								// Fetches every phone row whose CONTACT_ID matches the picked
								// contact.
								Cursor phones = getContentResolver()
										.query(Phone.CONTENT_URI,
												null,
												Phone.CONTACT_ID
														+ " = " + id,
												null, null);
								// Each number is put in front with a "#" after it. For numbers A
								// then B, phoneNumber goes "" → "A#" → "B#A#".
								while (phones.moveToNext()) {
									phoneNumber = phones
											.getString(phones
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
											+ "#"
											+ phoneNumber;
								}
								phones.close();
							}
						}

						cursor.close();

						// The add screen opens even when no number was found, with an empty phone
						// value; the name is empty too if the cursor had no rows.
						Intent intent = new Intent(context,
								CustomerAddActivity.class);
						intent.putExtra("name", name);
						intent.putExtra("phone", phoneNumber);
						startActivity(intent);
					}
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	TextView selectedSortText;
	TextView headerTitleText, emptyHintText, filterHintText;
	PopupWindow photoPopup;
	View rootView;
	TextView titleLabel, countLabel, moneyLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_list);
		super.onCreate(savedInstanceState);
		context = this;
		rootView = findViewById(android.R.id.content);

		actionDialog = new LayoutDialog(this, R.style.OperateDialog, R.layout.layout_category_action_dialog);
		sorts = new ArrayList<CustomerSort>();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		addButton = (Button) findViewById(R.id.btn_add);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setText("返回");
		addButton.setText("添加");
		selectedSortText = (TextView) findViewById(R.id.tv_title);
		keywordEdit = (EditText) findViewById(R.id.et_search);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		findViewById(R.id.tv_empty_hint);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		statisticsLayout = (LinearLayout) findViewById(R.id.statistics_layout);
		searchButton = (ImageButton) findViewById(R.id.btn_do_search);
		filterAnchorLayout = (LinearLayout) findViewById(R.id.filter_anchor_layout);
		arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
		customerListView = (PullToRefreshListView) findViewById(R.id.customer_list);

		// Built once here and reused; the sort dialog buttons are handled in onClick.
		categoryDialog = new LayoutDialog(this, R.style.OperateDialog, R.layout.layout_sort_dialog);

		customers = new ArrayList<Customer>();
		// Both pull directions start enabled: pull down reloads, pull up loads the next page.
		customerListView.setMode(Mode.BOTH);
		customerListView.setOnRefreshListener(new CustomerListRefreshListener(this));
		// The handler is shared with the adapter, so row views can post messages back to this
		// activity.
		customerAdapter = new CustomerListAdapter(this, customers, screenWidth, handler);
		customerListView.setAdapter(customerAdapter);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		statisticsLayout.setOnClickListener(this);
		filterAnchorLayout.setOnClickListener(this);
		orderIcon = (ImageView) findViewById(R.id.iv_order);
		orderText = (TextView) findViewById(R.id.tv_order);
		orderText.setOnClickListener(this);
		sortBar = (RelativeLayout)findViewById(R.id.sort_bar);
		sortBar.setVisibility(View.VISIBLE);
		countText = (TextView) findViewById(R.id.tv_count);

		slideInAnimation = AnimationUtils.loadAnimation(this, R.drawable.slide_in_down);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.drawable.slide_out_up);

		clerks = new ArrayList<Clerk>();
		clerkFilterView = (NoScrollView) findViewById(R.id.clerk_filter);
		clerkAdapter = new ClerkListAdapter(this, clerks);
		clerkFilterView.setAdapter(clerkAdapter);
		// The overlay gets a focus listener and an item listener; the item listener is where a
		// clerk is picked.
		clerkFilterView.setOnFocusChangeListener(new CustomerListSearchFocusListener(this));
		clerkFilterView.setOnItemClickListener(new ClerkFilterItemClickListener(this));
	}

	/** 请求顾客列表 */
	protected final void requestCustomerList() {
		// Every value is sent as a string. For example, the second page of the default order gives
		// order "0", curpage "2" and pagesize "10". The request reads the fields at call time, so
		// callers set pageNo, cateId and the others first.
		JSONObject params = new JSONObject();
		try {
			params.put("order", orderType + "");
			params.put("cateid", cateId + "");
			params.put("staffid", staffId + "");
			params.put("keywords", keywords);
			params.put("curpage", pageNo + "");
			params.put("pagesize", pageSize + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.baseUrl + "/bossdata/customer/getlist", params,
				new CustomerListPullSuccessListener(this), new CustomerListPullErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	protected final void showCustomerList(String response) {
		// Appends rather than replaces, so callers clear customers before requesting page 1. With
		// a total of 23 and pages of 10, the first two replies leave 20 rows and keep BOTH; the
		// third brings 23, which is at least the total, so only pull-down stays, and pageNo
		// becomes 4.
		CustomerListInfo info = JSON.parseObject(response, CustomerListInfo.class);
		if (info.getStatus() == 0) {
			customers.addAll(info.getData());
			countText.setText("共" + info.getCount() + "位用户");
			if (info.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				customerListView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				customerListView.setVisibility(View.VISIBLE);
				if (customers.size() >= info.getCount()) {
					customerListView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					customerListView.setMode(Mode.BOTH);
				}

			}
			// pageNo advances on every status-0 reply, even one that returns no rows.
			pageNo++;
			customerAdapter.notifyDataSetChanged();
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, info.getMsg());
		}
	}

	PullToRefreshListView customerListView;
	LayoutDialog actionDialog;
	private EditText keywordEdit;
	CustomerSortAdapter sortAdapter;
	List<CustomerSort> sorts;
	private RelativeLayout sortBar;
	LayoutDialog categoryDialog;
	PopupWindow sortPopup, categoryPopup;

	/**
	 * The category the delete request acts on; on success the same object is removed from sorts.
	 */
	CustomerSort selectedSort;
	private Handler handler = new CustomerListHandler(this);
	/**
	 * The 1-based page that the next requestCustomerList call asks for.
	 */
	int pageNo = 1;
	CustomerListAdapter customerAdapter;
	List<Customer> customers;
	/**
	 * Sent as cateid; onCategoryListResult sets it to "0", the id of the synthetic "all" category.
	 */
	String cateId;
	NoScrollView sortListView;
	View categoryPopupView;
	ImageView arrowIcon;

	/**
	 * Puts the list back on the first page so the next fetch starts over.
	 */
	static void resetPageNo(CustomerListActivity activity, int page) {
		activity.pageNo = 1;
	}

	/** 解析分类列表并创建分类弹出窗口 */
	static void initCategoryPopup(CustomerListActivity activity, String response) {
		// On status 0 the sorts list is rebuilt with a checked "all" entry, id "0", in front of
		// the server's categories. Status 99 logs out, and other statuses keep the old list.
		CustomerSortInfo info = JSON.parseObject(response,
				CustomerSortInfo.class);
		if (info.getStatus() == 0) {
			activity.sorts.clear();
			CustomerSort cs = new CustomerSort();
			cs.setId("0");
			cs.setSort("全部");
			cs.setCheck(true);
			activity.sorts.add(cs);
			activity.sorts.addAll(info.getData());
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(activity.context);
		}

		// The popup is built whatever the status, and each call replaces any earlier popup and
		// adapter.
		activity.categoryPopupView = activity.getLayoutInflater().inflate(R.layout.layout_category_popup, null);
		activity.sortListView = (NoScrollView) activity.categoryPopupView.findViewById(R.id.sort_list);
		activity.sortAdapter = new CustomerSortAdapter(activity, activity.sorts);
		activity.sortListView.setAdapter(activity.sortAdapter);
		activity.sortAdapter.setEditMode(false);
		activity.categoryPopup = new PopupWindow(activity.categoryPopupView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		activity.categoryPopup.setTouchable(true);
		// Outside-touchable plus a background drawable, even an empty one, lets a tap outside
		// close the popup; the dismiss listener can then reset the arrow.
		activity.categoryPopup.setOutsideTouchable(true);
		activity.categoryPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
		activity.categoryPopup.getContentView().setFocusableInTouchMode(true);
		activity.categoryPopup.getContentView().setFocusable(true);
		activity.categoryPopup.setAnimationStyle(R.style.PopupAnimation);
		activity.categoryPopup.setOnDismissListener(new SortPopupDismissListener(activity));
		activity.sortListView.setOnItemClickListener(new SortItemClickListener(activity));
		LinearLayout popupLayout = (LinearLayout) activity.categoryPopupView.findViewById(R.id.ll_popup_layout);
		LinearLayout bottomLayout = (LinearLayout) activity.categoryPopupView.findViewById(R.id.ll_popup_bottom);
		popupLayout.setOnClickListener(new SortPopupToggleListener(activity));
		bottomLayout.setOnClickListener(new NewEntryClickListener(activity));
	}

	/**
	 * Unlike initCategoryPopup, this refreshes the existing sortAdapter, so initCategoryPopup must
	 * have run first. The customer list is then reloaded from page 1 under the "all" category,
	 * even when the category reply failed.
	 */
	protected final void onCategoryListResult(String response) {
		CustomerSortInfo info = JSON.parseObject(response,
				CustomerSortInfo.class);
		if (info.getStatus() == 0) {
			sorts.clear();
			CustomerSort cs = new CustomerSort();
			cs.setId("0");
			cs.setSort("全部");
			cs.setCheck(true);
			sorts.add(cs);
			sorts.addAll(info.getData());
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		}

		sortAdapter.notifyDataSetChanged();

		// 刷新列表
		pageNo = 1;
		customers.clear();
		customerAdapter.notifyDataSetChanged();
		cateId = "0";
		customerListView.setMode(Mode.BOTH);
		requestCustomerList();
	}

	/** 请求删除分类 */
	protected final void requestDeleteCategory() {
		// Requires selectedSort to be set; its id is sent as cateid to the destroy endpoint behind
		// a submitting mask.
		JSONObject params = new JSONObject();
		try {
			params.put("cateid", selectedSort.getId() + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.logError("devuser", "cateid#########" + selectedSort.getId());
		showLoadMask(getResources().getString(R.string.submitting));
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST, ApiUrls.baseUrl + "/bossdata/customercate/destorycate", params,
				new CustomerListLoadListener(this), new CustomerListLoadErrorListener(this));
		VolleyManager.getRequestQueue().add(request);
	}

	protected final void onDeleteCategoryResult(String response) {
		Result result = JSON.parseObject(response, Result.class);
		// The mask is hidden before the status is checked, so it closes on failure too.
		hideLoadMask();
		if (result.getStatus() == 0) {
			AppUtils.showToast(this, "提交成功");
			// On success the category is removed locally and the title falls back to 全部. The
			// category list is then fetched again so the server's list replaces the local one.
			categoryDialog.cancel();
			sorts.remove(selectedSort);
			sortAdapter.notifyDataSetChanged();
			selectedSortText.setText("全部");
			// 重新请求分类列表
			JSONObject params = new JSONObject();
			JsonObjectRequest request = new JsonObjectRequest(
					Request.Method.POST, ApiUrls.baseUrl + "/bossdata/customercate/getcatelist", params,
					new CustomerListFilterListener(this), new CustomerListFilterErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
		} else if (result.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, result.getMsg());
		}
	}

	@Override
	protected void onResume() {
		// Returning with rows already loaded reloads them from page 1, so changes made on other
		// screens show up. On the first resume the list is still empty, so the categories are
		// fetched first, behind a loading mask.
		if (customers.size() != 0) {
			pageNo = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			customerListView.setMode(Mode.BOTH);
			requestCustomerList();
		} else {
			showLoadMask(getResources().getString(R.string.loading));
			JSONObject params = new JSONObject();
			JsonObjectRequest request = new JsonObjectRequest(
					Request.Method.POST, ApiUrls.baseUrl + "/bossdata/customercate/getcatelist", params,
					new CategoryListResponseListener(this), new CategoryListErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
		}
		// super.onResume runs only after the reload has been queued.
		super.onResume();
	}

}
