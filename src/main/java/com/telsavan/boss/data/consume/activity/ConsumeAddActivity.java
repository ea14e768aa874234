/*
 * Lets the user add a consumption record for a customer, or view and then edit an existing one,
 * and posts it to the server. When the launching intent carries a "consume" JSON extra, the screen
 * opens read-only, and pressing the save button (labelled "编辑") switches it to edit mode. The
 * cancel and save button labels act as the mode flag. Style and service choices share one list
 * view whose backing list is refilled on each tap. Picking a photo runs album or camera, then
 * crop, then upload through the onActivityResult request codes 5, 6 and 7.
 */
package com.telsavan.boss.data.consume.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.volley.VolleyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.crop.CropImageActivity;
import com.telsavan.boss.data.consume.adapter.StyleAdapter;
import com.telsavan.boss.data.consume.unit.Consume;
import com.telsavan.boss.data.consume.unit.Style;
import com.telsavan.boss.main.unit.HttpResult;
import com.telsavan.boss.upload.UploadManager;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeAddActivity extends ScreenLockActivity implements
		View.OnClickListener {

	Handler handler = new UploadHandler(this);

	/** 剪裁后上传图片的路径和文件名 */
	String picPath = "";
	/** 头像的根目录 */
	private static File SDFile = Environment.getExternalStorageDirectory();
	private static File myHeadImageFile = new File(SDFile, "/My_head");

	/** 存储要发布的照片 */
	public static final File POSTSCREENSHOT_DIR = new File(myHeadImageFile,
			"images/screenshots");

	/**
	 * File name looked up in POSTSCREENSHOT_DIR when a request-code-6 result arrives; it is
	 * static, so it is shared by every instance of this activity.
	 */
	static String photoName = "";

	/**
	 * Null for a new record; when non-null, onCreate opens in view mode and the save request goes
	 * to the edit URL.
	 */
	private Consume consume;
	private String customerId;

	/** 屏幕宽度 */
	private int screenWidth;

	/**
	 * Index i of this array is the style with id i + 1, so style ids index back with id - 1.
	 */
	private String[] styleNames;
	private String[] serviceNames;

	private Button cancelButton;
	private Button saveButton;
	private TextView titleView;

	TextView styleView;
	TextView serviceView;
	private EditText priceEdit;
	private TextView dateView;
	private LinearLayout dateLayout;
	private EditText remarkEdit;
	NoScrollView styleListView;

	LinearLayout photoLayout;
	ImageView stylePhotoView;
	private TextView photoHintView;

	/** 照片url地址 */
	String stylePhotoUrl = "";

	/** 显示的风格 */
	private List<Style> displayedStyles;
	/**
	 * Fixed source lists; their contents are copied into displayedStyles whenever the style or
	 * service field is tapped.
	 */
	List<Style> styleItems;
	List<Style> serviceItems;
	private StyleAdapter styleAdapter;
	private Animation showAnimation;
	Animation hideAnimation;

	Context context;
	LayoutDialog cancelDialog;

	private Calendar calendar;
	private String defaultDate;

	/** 风格id */
	int styleId;
	/** 消费类型 */
	int serviceId;

	/**
	 * Starts as the add URL and is switched to the edit URL only at save time, when an existing
	 * record is being saved.
	 */
	private String requestUrl = ApiUrls.consumeAddUrl;

	AlertDialog optionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate runs, so the base class starts with the views
		// already in place.
		setContentView(R.layout.consume_add);

		super.onCreate(savedInstanceState);

		context = ConsumeAddActivity.this;
		cancelDialog = new LayoutDialog(this, R.style.Theme_MyDialog,
				R.layout.view_dialog);

		customerId = getIntent().getStringExtra("customerid");

		// An absent or empty "consume" extra leaves consume null, which selects add mode.
		if (getIntent().getStringExtra("consume") != null
				&& getIntent().getStringExtra("consume").length() > 0) {
			consume = JSON.parseObject(getIntent().getStringExtra("consume"),
					Consume.class);
		}

		calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence +1; the parts are not zero-padded, so the seventh
		// day of March becomes "year-3-7".
		int currentMonth = calendar.get(Calendar.MONTH) + 1;
		int currentDay = calendar.get(Calendar.DATE);
		defaultDate = currentYear + "-" + currentMonth + "-" + currentDay;

		// 初始化风格数据
		displayedStyles = new ArrayList<Style>();

		styleItems = new ArrayList<Style>();
		serviceItems = new ArrayList<Style>();

		styleNames = getResources().getStringArray(R.array.style);
		serviceNames = getResources().getStringArray(R.array.service);

		// Style entries get ids 1..n in array order and flag 0, which marks them as styles rather
		// than services.
		for (int i = 0; i < styleNames.length; i++) {
			Style style = new Style();
			style.setId(i + 1);
			style.setFlag(0);
			style.setName(styleNames[i]);
			styleItems.add(style);
		}

		for (int i = 0; i < serviceNames.length; i++) {
			Style style = new Style();
			style.setId(i + 1);
			// Service ids follow array order except the fourth entry: index 0 gives id 1, index 2
			// gives id 3, and index 3 gives id 5; they carry flag 1.
			if (i == 3) {
				style.setId(5);
			} else {
				style.setId(i + 1);
			}

			style.setFlag(1);
			style.setName(serviceNames[i]);
			serviceItems.add(style);
		}

		cancelButton = (Button) findViewById(R.id.cancel_button);
		saveButton = (Button) findViewById(R.id.save_button);
		titleView = (TextView) findViewById(R.id.title_text);

		titleView.setText("添加消费");
		cancelButton.setText("取消");
		saveButton.setText("保存");

		showAnimation = AnimationUtils.loadAnimation(this,
				R.anim.action_sheet_slide_up);

		hideAnimation = AnimationUtils.loadAnimation(this,
				R.anim.action_sheet_slide_down);

		styleView = (TextView) findViewById(R.id.style_text);
		serviceView = (TextView) findViewById(R.id.service_text);
		priceEdit = (EditText) findViewById(R.id.price_edit);
		dateView = (TextView) findViewById(R.id.action_date_text);
		dateLayout = (LinearLayout) findViewById(R.id.action_date_layout);
		remarkEdit = (EditText) findViewById(R.id.consume_remark_edit);
		styleListView = (NoScrollView) findViewById(R.id.style_list);

		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
		stylePhotoView = (ImageView) findViewById(R.id.stylePhotoView);
		photoHintView = (TextView) findViewById(R.id.addPhotoView);

		remarkEdit
				.setHint(Html
						.fromHtml("染发备注：<br />品牌：XXX产品<br />目标色：6.45<br />调配：6.45+0\0+9%（1:0.5:3<br />停放：发中发尾，30分钟、发根15分钟<br />烫发备注：<br />注意事项：顾客头发比较容易受损，下次烫发前要做好护理准备<br />产品：氨基酸热烫<br />软化：软化位置发尾2圈半、7分钟硬化10分钟<br />卷杠：下区低角度5号杠8根，顶区6号杠2根<br />控温：第一次加热12分钟温度120度，第二次温度100度5分钟"));

		// 根据屏幕像素，自动指定照片图大小，默认为宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels;

		LogUtils.logError("jdoe", "screenWidth##############" + screenWidth);

		// The photo area and the image view are both sized to a square with a side equal to the
		// screen width in pixels.
		RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) photoLayout
				.getLayoutParams();
		photoParams.height = screenWidth;
		photoParams.width = screenWidth;
		photoLayout.setLayoutParams(photoParams);

		RelativeLayout.LayoutParams stylePhotoParams = (RelativeLayout.LayoutParams) stylePhotoView
				.getLayoutParams();
		stylePhotoParams.height = screenWidth;
		stylePhotoParams.width = screenWidth;
		stylePhotoView.setLayoutParams(stylePhotoParams);

		dateView.setText(defaultDate);

		// View mode removes the field backgrounds, disables the text inputs and attaches no
		// listeners to the style, service, date or photo views.
		if (consume != null) {
			styleView.setBackgroundDrawable(null);
			serviceView.setBackgroundDrawable(null);
			priceEdit.setBackgroundDrawable(null);
			dateView.setBackgroundDrawable(null);

			// This reverses the id mapping from above: service id 5 shows serviceNames[3], and any
			// other positive id n shows serviceNames[n - 1].
			if (consume.getSevice() > 0) {
				if (consume.getSevice() == 5) {
					serviceView.setText(serviceNames[3]);
				} else {
					serviceView.setText(serviceNames[consume.getSevice() - 1]);
				}
			} else {
				serviceView.setText("消费类型");
			}

			if (consume.getStyle() > 0) {
				// The style id selects both its name and its text colour, through
				// ApiUrls.resourceIds at the same zero-based index.
				styleView.setText(styleNames[consume.getStyle() - 1]);
				styleView.setTextColor(getResources().getColor(
						ApiUrls.resourceIds[consume.getStyle() - 1]));
			} else {
				styleView.setText("风格");
			}

			priceEdit.setText(consume.getPrice());
			remarkEdit.setText(consume.getRemark() + " ");
			dateView.setText(AppUtils
					.formatDate(consume.getConsumetime()));

			cancelButton.setText("返回");
			saveButton.setText("编辑");
			titleView.setText("消费详情");

			remarkEdit.setEnabled(false);
			priceEdit.setEnabled(false);

			serviceId = consume.getSevice();
			styleId = consume.getStyle();

			stylePhotoView.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);

			// This overrides the two lines above: with no stored photo, the empty photo area is
			// shown and its hint stays hidden.
			if (consume.getStylephoto().length() > 0) {
				stylePhotoView.setVisibility(View.VISIBLE);
				photoLayout.setVisibility(View.GONE);
			} else {
				stylePhotoView.setVisibility(View.GONE);
				photoLayout.setVisibility(View.VISIBLE);
				photoHintView.setVisibility(View.GONE);
			}

			stylePhotoUrl = consume.getStylephoto();

			if (consume.getStylephoto().contains("://")) {
				VolleyManager.loadImage(consume.getStylephoto(), stylePhotoView);
			} else {
				VolleyManager.loadImage("http://" + consume.getStylephoto(), stylePhotoView);
			}
		} else {
			// Only add mode wires up the style, service, date and photo listeners here; edit mode
			// adds them later in onClick.
			styleView.setOnClickListener(this);
			serviceView.setOnClickListener(this);
			dateLayout.setOnClickListener(this);
			stylePhotoView.setOnClickListener(this);
		}

		photoLayout.setOnClickListener(this);

		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// The adapter is given displayedStyles itself, so clearing and refilling that list and
		// then calling notifyDataSetChanged changes what the list shows.
		styleAdapter = new StyleAdapter(this, displayedStyles);

		styleListView.setAdapter(styleAdapter);
		styleListView.setOnFocusChangeListener(new FocusChangeListener(this));
		styleListView.setOnItemClickListener(new StyleItemClickListener(this));
	}

	private void showPhotoOptionDialog(){
		// The window is customised after show(), so the pick_photo layout replaces the dialog's
		// own content and the dialog sits full-width at the bottom.
		optionDialog = new AlertDialog.Builder(this).create();
		optionDialog.show();

		Window window = optionDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setWindowAnimations(R.style.BottomAnimation);
		window.setContentView(R.layout.pick_photo);

		Button cancelBtn = (Button) window
				.findViewById(R.id.pick_cancel_button);
		Button pickfromAlbumBtn = (Button) window.findViewById(R.id.pick_from_album_button);
		Button pickfromCameraBtn = (Button) window.findViewById(R.id.pick_from_camera_button);

		cancelBtn.setOnClickListener(new CancelClickListener(this));
		pickfromAlbumBtn.setOnClickListener(new  AlbumClickListener(this));
		pickfromCameraBtn.setOnClickListener(new CameraClickListener(this));
	}

	private void showCancelConfirm() {
		// The dialog's first pair of buttons is hidden; button_ok finishes the activity and
		// button_cancel goes to DialogCancelListener.
		cancelDialog.show();
		// 取消确定对话框中的按钮
		cancelDialog.findViewById(R.id.dialog_1_button).setVisibility(
				View.GONE);
		cancelDialog.findViewById(R.id.dialog_2_button).setVisibility(
				View.GONE);
		final TextView contentView = (TextView) cancelDialog
				.findViewById(R.id.dialog_content);
		contentView.setTextColor(context.getResources().getColor(R.color.app_gray2));
		contentView.setText("如果取消将会清空您已编辑的数据，是否继续？");
		final TextView confirmButton = (TextView) cancelDialog
				.findViewById(R.id.button_ok);
		final TextView dismissButton = (TextView) cancelDialog
				.findViewById(R.id.button_cancel);

		confirmButton.setOnClickListener(new FinishClickListener(this));
		dismissButton.setOnClickListener(new DialogCancelListener(this));
	}

	protected final void onSaveResponse(String result) {
		// Status 0 means success and closes the screen, 99 logs the user out and redirects, and
		// any other status shows the server's message.
		HttpResult msgResult = JSON.parseObject(result, HttpResult.class);

		if (msgResult.getStatus() == 0) {
			AppUtils.showToast(this, "提交成功");
			finish();
		} else if (msgResult.getStatus() == 99) {
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, msgResult.getMsg());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// setActive() is called first on every result, before the request code is checked.
		setActive();
		
		// Code 5 returns a URI; code 6 means the photo is in POSTSCREENSHOT_DIR/photoName; both
		// hand a file path to CropImageActivity under code 7.
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String selectedImagePath = "";
				
				Uri uri = data.getData();
		 		// A URI with an authority is resolved through the content resolver to its file
		 		// path; one without an authority is used as a file path directly.
		 		if (!TextUtils.isEmpty(uri.getAuthority())) {
		 			//查询选择图片
		 			Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },null, null, null);
		 			
		 			//返回 没找到选择图片
		 			if (null == cursor) {
		 				return;
		 			}
		 			
		 			//光标移动至开头 获取图片路径
		 			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		 			// An empty cursor or a missing DATA column abandons the pick, and the cursor
		 			// is closed on both this path and the success path.
		 			if (!cursor.moveToFirst() || column < 0) {
		 				cursor.close();
		 				return;
		 			}
		 			selectedImagePath = cursor.getString(column);
		 			cursor.close();
		 			
		 			Intent intent = new Intent(this, CropImageActivity.class);
		 			intent.putExtra("path", selectedImagePath);
		 			startActivityForResult(intent, 7);
		 			
		 		} else {
		 			
		 			selectedImagePath = uri.getPath();
		 			
		 			Intent intent = new Intent(this, CropImageActivity.class);
		 			intent.putExtra("path", selectedImagePath);
		 			startActivityForResult(intent, 7);
		 		}
			}
		} else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
			File file = new File(POSTSCREENSHOT_DIR, photoName);
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", file.getAbsolutePath());
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
			//裁剪图片
			if (data != null) {
				// The cropped file path comes back in the "path" extra and is uploaded at once,
				// behind a loading mask.
				picPath = data.getStringExtra("path");

				String error = picPath;
				
				LogUtils.logError("jdoe", "picPath############"+error);

				//开启上传等待
				showLoadMask("正在上传头像...");

				UploadManager uploadManager = UploadManager.getInstance();
				uploadManager.setListener(new UploadCallback(this));

				Map<String, String> params = new HashMap<String, String>();
				LogUtils.logError("jdoe", "params#############"+params);

				// The file is sent under the form field "pic" to the image base URL with an empty
				// parameter map; the result goes to the UploadCallback set just above.
				uploadManager.uploadImage(error, "pic", ApiUrls.baseImgUrl,params, 0);
			}
		}
		
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open picker list; otherwise it asks for confirmation only in add or
		// edit mode (cancel labelled "取消"), and in view mode it just finishes.
		if (styleListView.isShown()) {
			styleListView.setVisibility(View.GONE);
			styleListView.startAnimation(hideAnimation);
		} else if (cancelButton.getText().toString().trim().equals("取消")) {
			showCancelConfirm();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.save_button: {
				// In view mode the save button serves as an edit toggle: it restores the
				// backgrounds, enables the inputs, attaches the listeners and returns without
				// saving.
				if (saveButton.getText().toString().equals("编辑")) {
					styleView.setBackgroundResource(R.drawable.bg);
					serviceView.setBackgroundResource(R.drawable.bg);
					priceEdit.setBackgroundResource(R.drawable.bg);
					dateView.setBackgroundResource(R.drawable.bg);
	
					cancelButton.setText("取消");
					saveButton.setText("保存");
					titleView.setText("编辑消费");
	
					remarkEdit.setEnabled(true);
					priceEdit.setEnabled(true);

					if (consume.getStylephoto().length() > 0) {
						stylePhotoView.setVisibility(View.VISIBLE);
						photoLayout.setVisibility(View.GONE);
					} else {
						stylePhotoView.setVisibility(View.GONE);
						photoLayout.setVisibility(View.VISIBLE);
						photoHintView.setVisibility(View.VISIBLE);
					}
	
					styleView.setOnClickListener(this);
					serviceView.setOnClickListener(this);
					dateLayout.setOnClickListener(this);
	
					stylePhotoView.setOnClickListener(this);
					photoLayout.setOnClickListener(this);
	
					return;
				}
	
				// The checks run in this order: price, then service, then date; a style is not
				// required, so styleId may be sent as 0.
				String priceStr = priceEdit.getText().toString().trim();
	
				if (priceStr.length() == 0) {
					AppUtils.showToast(this, "请填写消费金额");
					priceEdit.requestFocus();
					return;
				}
	
				if (serviceId == 0) {
					AppUtils.showToast(this, "请填写消费类型");
					return;
				}
	
				if (dateView.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写消费时间");
					return;
				}
	
				showLoadMask(this.getResources().getString(R.string.data_loading));
	
				JSONObject param = new JSONObject();
				try {
					// For an existing record, its consumeid and customerid are sent, replacing the
					// customer id taken from the intent, and the edit URL is used.
					if (consume != null) {
						param.put("consumeid", consume.getConsumeid());
						customerId = consume.getCustomerid();
						requestUrl = ApiUrls.consumeEditUrl;
					}
	
					param.put("customerid", customerId);
					// Style and service ids are sent as strings; the date is sent as the displayed
					// text in year-month-day form.
					param.put("style", styleId + "");
					param.put("stylephoto", stylePhotoUrl);
					param.put("sevice", serviceId + "");
					param.put("price", priceEdit.getText().toString().trim());
					param.put("consumetime", dateView.getText().toString().trim());
					param.put("remark", remarkEdit.getText().toString().trim());
				} catch (JSONException e) {
					// A JSONException is only printed, and the request is still sent with whatever
					// fields were added.
					e.printStackTrace();
				}
	
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
						requestUrl, param, new AddResponseListener(this),
						new AddErrorListener(this));
	
				VolleyManager.getRequestQueue().add(jsonObjectRequest);
				break;
			}
			case R.id.cancel_button: {
				if (cancelButton.getText().toString().trim().equals("取消")) {
					showCancelConfirm();
				} else {
					finish();
				}
				break;
			}
			case R.id.style_text: {
				// Both fields reuse one list view: the shared list is refilled with the chosen set
				// and the view slides up with focus.
				displayedStyles.clear();
				displayedStyles.addAll(styleItems);
				styleAdapter.notifyDataSetChanged();
	
				styleListView.setVisibility(View.VISIBLE);
				styleListView.requestFocus();
				styleListView.startAnimation(showAnimation);
				break;
			}
			case R.id.service_text : {
				displayedStyles.clear();
				displayedStyles.addAll(serviceItems);
				styleAdapter.notifyDataSetChanged();
	
				styleListView.setVisibility(View.VISIBLE);
				styleListView.requestFocus();
				styleListView.startAnimation(showAnimation);
				break;
			}
			case R.id.photo_layout : {
				showPhotoOptionDialog();
				break;
			}
			case R.id.stylePhotoView : {
				showPhotoOptionDialog();
				break;
			}
			case R.id.action_date_layout : {
	
				DatePickerDialog dp = null;
				// The local shadows the field and is final, so the date listeners get the same
				// view.
				final TextView dateView = this.dateView;
	
				LogUtils.logError("jdoe", "Calendar.YEAR#############1");
				
				// An empty date starts the picker at the activity's creation day; otherwise the
				// "y-m-d" text is split and the month is made zero-based again for the picker.
				if (dateView.getText().toString().trim().length() == 0) {
					dp = new DatePickerDialog(this, new DefaultDateListener(this,dateView), calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
				} else {
					String dateStr = dateView.getText().toString().trim();
	
					String[] array = dateStr.split("-");
	
					dp = new DatePickerDialog(this, new EditDateListener(this,dateView), Integer.parseInt(array[0]),
							Integer.parseInt(array[1]) - 1,Integer.parseInt(array[2]));
				}
	
				dp.show();
				break;
			}
			default:
				break;
		}
	}
}
