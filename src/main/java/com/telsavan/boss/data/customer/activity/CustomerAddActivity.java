/*
 * Form screen that collects a new customer's details and posts them to the server as JSON.
 * Sub-screens for profession, hobby, remark and birthday return through onActivityResult, keyed by
 * result codes 20 to 50. The avatar goes gallery (request 5) or camera (request 6), then crop
 * (request 7), then an image upload. submitCustomer validates phone, name and style, then sends
 * the fields including birthday, calendarType and the package-visible styleId and photoUrl;
 * onAddResult turns the server status into finish, logout or an error toast.
 */
package com.telsavan.boss.data.customer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.volley.VolleyManager;
import android.text.InputType;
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
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.crop.CropImageActivity;
import com.telsavan.boss.data.consume.unit.Style;
import com.telsavan.boss.upload.UploadManager;
import com.telsavan.boss.upload.UploadResult;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAddActivity extends ScreenLockActivity implements
		View.OnClickListener {
	private Context context;
	NoScrollView styleList;
	ImageView avatarView;
	/**
	 * Name of the camera capture file under screenshotDir, read back when request 6 returns; being
	 * static, it is shared by every instance of this activity.
	 */
	static String photoName = "";
	private static File storageDir = Environment.getExternalStorageDirectory();
	private static File headDir = new File(storageDir, "/My_head");
	/**
	 * Camera images are looked up as My_head/images/screenshots/photoName under external storage.
	 */
	public static final File screenshotDir = new File(headDir,
			"images/screenshots");
	List<Style> styles;
	String[] phones;
	/**
	 * 0 means no style is chosen and blocks submit; the styles built in onCreate are numbered from
	 * 1.
	 */
	int styleId = 0;
	String photoUrl = "";
	String picPath = "";
	/**
	 * 2 matches neither 1 (solar) nor 0 (lunar), so onCreate shows no birthday text; if the
	 * birthday screen is never used, the default birthday is sent with calendar "2".
	 */
	int calendarType = 2;
	/**
	 * Uses the same unpadded year-month-day form that the birthday screen returns.
	 */
	String birthday = "2000-1-1";
	private String initialName = "";
	private String initialPhone = "";
	LinearLayout photoDialogLayout;
	com.telsavan.boss.data.consume.adapter.StyleAdapter styleAdapter;
	/**
	 * 头部标题
	 */
	private TextView titleView;
	private Button cancelButton;
	private Button saveButton;
	/**
	 * 弹出框
	 */
	LayoutDialog dialog;

	Animation slideInAnimation;
	Animation slideOutAnimation;
	EditText sexEdit;
	private EditText nameEdit;
	EditText phoneEdit;
	private TextView birthdayView;
	TextView professionView;
	TextView hobbyView;
	TextView remarkView;
	TextView styleView;
	private TextView weixinView;
	private LinearLayout remarkLayout;
	private LinearLayout birthdayLayout;
	private LinearLayout professionLayout;
	private LinearLayout hobbyLayout;
	LinearLayout photoLayout;
	AlertDialog photoDialog;
	
	@Override
	public void onBackPressed() {
		// An open style list absorbs the Back press: it is hidden with the slide-out animation and
		// the activity stays.
		if (this.styleList.isShown()) {
			this.styleList.setVisibility(View.GONE);
			this.styleList.startAnimation(this.slideOutAnimation);
			return;
		}
		showCancelDialog();
	}

	// 处理消息
	Handler handler = new CustomerAddHandler(this);

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the cancel button and the avatar register this activity as their listener; other
		// ids fall through with no effect.
		switch (v.getId()) {
		case R.id.back:
			showCancelDialog();
			break;
		case R.id.customer_avatar:
			showPhotoDialog();
			break;
		}
	}

	/**
	 * 显示更换相册，拍照的对话框
	 */
	final void showPhotoDialog() {
		// show() runs before the window is configured so that setContentView below replaces the
		// dialog's default content with upload_photo. Bottom gravity plus full width makes the
		// dialog sit along the bottom edge.
		photoDialog = new AlertDialog.Builder(this).create();
		photoDialog.show();
		Window window = photoDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		layoutParams.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(layoutParams);
		window.setWindowAnimations(R.style.SlideWindowAnim);
		window.setContentView(R.layout.upload_photo);
		Button cancel = (Button) window
				.findViewById(R.id.update_photo_btn_cancel);
		Button btn_gallery = (Button) window
				.findViewById(R.id.update_photo_btn_gallery);
		Button btn_camera = (Button) window
				.findViewById(R.id.update_photo_btn_camera);
		cancel.setOnClickListener(new CustomerAddDialogCancelListener(this));
		// 从相册中挑选图片
		btn_gallery.setOnClickListener(new PickGalleryClickListener(this));
		// 拍照上传
		btn_camera.setOnClickListener(new CustomerAddCameraListener(this));
	}

	/**
	 * Reuses the one LayoutDialog built in onCreate; its button listeners are attached again on
	 * every show, each holding this activity.
	 */
	private void showCancelDialog() {
		// 只显示取消、确定按钮，显示提示文字
		this.dialog.show();
		this.dialog.findViewById(R.id.pop_custom_delete_btn_layout).setVisibility(
				View.GONE);
		this.dialog.findViewById(R.id.pop_custom_close).setVisibility(View.GONE);
		TextView mMessageText = (TextView) this.dialog
				.findViewById(R.id.pop_custom_message);
		mMessageText.setTextColor(this.context.getResources().getColor(
				R.color.popup_content_color));
		mMessageText.setText("如果取消将会清空您已编辑的数据，是否继续？");
		TextView sure = (TextView) this.dialog.findViewById(R.id.pop_custom_delete_btn_ok);
		TextView cancle = (TextView) this.dialog
				.findViewById(R.id.pop_custom_delete_btn_cancle);

		sure.setOnClickListener(new CustomerAddCloseListener(this));
		cancle.setOnClickListener(new CustomerAddPopupCancelListener(this));

	}

	protected final void submitCustomer() {
		String phone = phoneEdit.getText().toString().trim();
		// Checks run in order and only the first failure is reported: empty phone, phone rejected
		// by AppUtils.isValidPhone, trimmed name shorter than two characters, then styleId 0.
		if (phone.length() == 0) {
			AppUtils.showToast(this, "请填写顾客手机号");
			phoneEdit.requestFocus();
		} else if (!AppUtils.isValidPhone(phone)) {
			AppUtils.showToast(this, "请输入正确的手机号");
			phoneEdit.requestFocus();
		} else if (nameEdit.getText().toString().trim().length() == 0
				|| nameEdit.getText().toString().trim().length() < 2) {
			AppUtils.showToast(this, "请填写顾客姓名");
			nameEdit.requestFocus();
		} else if (styleId == 0) {
			AppUtils.showToast(this, "请选择风格");
		} else {
			showLoadMask("正在上传");
			JSONObject params = new JSONObject();
			try {
				// The name is sent untrimmed, unlike the phone.
				params.put("name", nameEdit.getText().toString()); // 客户名称
				params.put("photo", photoUrl);
				params.put("mtel", phone);
				params.put("weixin", weixinView.getText().toString());
				// Only the exact text "男" maps to "1"; any other value, including an empty field,
				// is sent as "0".
				if (sexEdit.getText().toString().equals("男")) {
					params.put("sex", "1");
				} else {
					params.put("sex", "0");
				}
				params.put("style", styleId + ""); // 风格
				params.put("calendar", calendarType + "");
				params.put("birthday", birthday);
				params.put("hobby", hobbyView.getText().toString());
				params.put("profession", professionView.getText().toString());
				params.put("remark", remarkView.getText().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Style and calendar go out as strings; success and error are handled by the two
			// listener objects built with this activity.
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,
					ApiUrls.baseUrl + "/bossdata/customer/add", params,
					new CustomerAddSuccessListener(this),
					new CustomerAddErrorListener(this));
			VolleyManager.getRequestQueue().add(request);
		}
	}

	/**
	 * fastjson parses the reply into UploadResult. Status 0 shows a toast and closes the screen,
	 * 99 logs out and redirects, and any other status shows the server's msg.
	 */
	protected final void onAddResult(String responseText) {
		UploadResult uploadResult = JSON.parseObject(responseText,
				UploadResult.class);
		if (uploadResult.getStatus() == 0) {
			AppUtils.showToast(CustomerAddActivity.this, "添加成功");
			this.finish();
		} else if (uploadResult.getStatus() == 99) {
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(CustomerAddActivity.this, uploadResult.getMsg());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.setActive();
		// Sub-screen results are matched on resultCode alone, before any requestCode test, so
		// codes 20, 30, 40 and 50 are taken whatever request started them; each reads its value
		// from extras that must be present.
		if (resultCode == 20) {
			Bundle result = data.getExtras();
			String job = result.getString("job");
			this.professionView.setText(job);
		} else if (resultCode == 30) {
			Bundle result = data.getExtras();
			String hobby = result.getString("hobby");
			this.hobbyView.setText(hobby);
		} else if (resultCode == 40) {
			Bundle result = data.getExtras();
			String other = result.getString("other");
			this.remarkView.setText(other);
		} else if (resultCode == 50) {
			Bundle result = data.getExtras();
			// The birthday screen returns dateStr and calendar; 1 labels the date solar and any
			// other value lunar.
			this.birthday = result.getString("dateStr");
			this.calendarType = result.getInt("calendar");
			if (this.calendarType == 1) {
				this.birthdayView.setText(this.birthday + "(公历)");
			} else {
				this.birthdayView.setText(this.birthday + "(阴历)");
			}
		} else if (requestCode == 5 && resultCode == RESULT_OK) {// 从相册取图片后返回
			if (data != null) {
				Uri uri = data.getData();
				String name = "";
				Intent intent = null;
				// A URI with an authority is treated as a content URI and resolved to a file path
				// through the MediaStore DATA column. A null cursor, an empty cursor or a missing
				// column ends the branch with nothing done. A URI without authority is used as a
				// path directly.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Cursor cursor = this.getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					if (null == cursor) {
						return;
					}
					int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (!cursor.moveToFirst() || column < 0) {
						cursor.close();
						return;
					}
					name = cursor.getString(column);
					cursor.close();
					// Both sources go to CropImageActivity under request 7, whose result is
					// handled further down.
					intent = new Intent(CustomerAddActivity.this,
							CropImageActivity.class);
					intent.putExtra("path", name);
					startActivityForResult(intent, 7);
				} else {
					name = uri.getPath();
					intent = new Intent(CustomerAddActivity.this,
							CropImageActivity.class);
					intent.putExtra("path", name);
					startActivityForResult(intent, 7);
				}
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {
			// The camera output is expected at screenshotDir/photoName, so the static name must
			// still hold the same value when this result arrives.
			File file = new File(screenshotDir, photoName);
			Intent intent = new Intent(CustomerAddActivity.this,
					CropImageActivity.class);
			intent.putExtra("path", file.getAbsolutePath());
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {// 裁剪
			if (data != null) {
				// The crop screen returns the cropped file's path in the path extra. The path is
				// kept in picPath and uploaded as form field pic to the image base URL with an
				// empty parameter map.
				this.picPath = data.getStringExtra("path");
				String picPath = this.picPath;
				LogUtils.logError("devtag", "picPath############" + picPath);
				this.showLoadMask("正在上传头像...");
				// 需要上传的图片
				// 初始化图片管理器
				UploadManager pm = UploadManager.getInstance();
				// 表单上传成功或失败的回调
				pm.setListener(new CustomerAddUploadListener(this));

				// 需要上传的参数。注意：都是string类型
				Map<String, String> paramMap = new HashMap<String, String>();
				LogUtils.logError("devtag", "params#############"
						+ paramMap.toString());
				// 开始上传
				pm.uploadImage(picPath, "pic", ApiUrls.baseImgUrl, paramMap, 0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.customer_add);
		super.onCreate(savedInstanceState);
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("添加顾客");
		this.saveButton = (Button) findViewById(R.id.save);
		this.cancelButton = (Button) findViewById(R.id.back);
		this.saveButton.setText("保存");
		this.cancelButton.setText("取消");
		this.cancelButton.setOnClickListener(this);
		this.context = this;
		this.dialog = new LayoutDialog(this, R.style.dialog,
				R.layout.pop_customer);

		// Name and phone may be passed in; a missing phone becomes empty, while a missing name
		// reaches setText as null.
		this.initialName = getIntent().getStringExtra("name");
		this.initialPhone = getIntent().getStringExtra("phone");
		
		if (this.initialPhone == null) {
			this.initialPhone = "";
		}
		this.avatarView = (ImageView) findViewById(R.id.customer_avatar);
		avatarView.setOnClickListener(CustomerAddActivity.this);
		this.birthdayView = (TextView) findViewById(R.id.customer_birthday);
		this.professionView = (TextView) findViewById(R.id.customer_profession);
		this.sexEdit = (EditText) findViewById(R.id.customer_sex);
		this.phoneEdit = (EditText) findViewById(R.id.customer_phone);
		this.nameEdit = (EditText) findViewById(R.id.phone);
		this.styleView = (TextView) findViewById(R.id.customer_style);
		this.remarkView = (TextView) findViewById(R.id.customer_remark);
		this.weixinView = (TextView) findViewById(R.id.customer_weixin);
		this.hobbyView = (TextView) findViewById(R.id.customer_hobby);
		this.remarkLayout = (LinearLayout) findViewById(R.id.customer_other_layout);
		this.birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
		this.professionLayout = (LinearLayout) findViewById(R.id.profession_layout);
		this.hobbyLayout = (LinearLayout) findViewById(R.id.hobby_layout);
		
		findViewById(R.id.customer_basic_layout);
		this.photoLayout = (LinearLayout) findViewById(R.id.customer_avatat_layout);
		this.nameEdit.setText(this.initialName);
		// Several numbers arrive joined by "#". For "A#B" a chooser dialog opens and A is filled
		// in first. A single number, or an empty string (which splits to one empty part), is
		// filled in directly.
		this.phones = this.initialPhone.split("#");
		if (this.phones.length > 1) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.btn_star)
					.setTitle("选择电话")
					.setItems(this.phones, this.phoneChoiceListener).create()
					.show();
			this.phoneEdit.setText(this.phones[0]);
		} else if (this.phones.length == 1) {
			this.phoneEdit.setText(this.phones[0]);
		}
		this.slideInAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.push_up_in);
		this.slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.push_up_out);
		// 默认风格
		styles = new ArrayList<Style>();
		String[] stylesName = getResources().getStringArray(
				R.array.customer_style);
		for (int i = 0; i < stylesName.length; i++) {
			Style style = new Style();
			style.setId(i + 1);
			style.setFlag(0);
			style.setName(stylesName[i]);
			styles.add(style);
		}
		this.styleList = (NoScrollView) findViewById(R.id.customer_style_list);
		styleAdapter = new com.telsavan.boss.data.consume.adapter.StyleAdapter(this,
				styles);
		this.styleList.setAdapter(styleAdapter);
		this.styleList.setOnFocusChangeListener(new CustomerAddSearchFocusListener(this));
		this.styleList.setOnItemClickListener(new CustomerAddStyleItemClickListener(this));
		// These fields take no keyboard input; their text is set from results and click listeners
		// rather than by typing.
		this.birthdayView.setInputType(InputType.TYPE_NULL);

		// With the starting calendarType of 2 neither branch runs, and the birthday view keeps its
		// layout text.
		if (this.calendarType == 1) {
			this.birthdayView.setText(this.birthday + "(公历)");
		} else if (this.calendarType == 0) {
			this.birthdayView.setText(this.birthday + "(阴历)");
		}
		this.professionView.setInputType(InputType.TYPE_NULL);
		this.hobbyView.setInputType(InputType.TYPE_NULL);
		this.sexEdit.setInputType(InputType.TYPE_NULL);

		birthdayLayout.setOnClickListener(new CustomerAddBirthdayListener(this));
		professionLayout.setOnClickListener(new CustomerAddJobListener(this));
		sexEdit.setOnClickListener(new CustomerAddSexListener(this));
		hobbyLayout.setOnClickListener(new CustomerAddHobbyListener(this));
		remarkLayout.setOnClickListener(new CustomerAddOtherListener(this));

		styleView.setOnClickListener(new CustomerAddAvatarClickListener(this));
		photoLayout.setOnClickListener(new CustomerAddSaveListener(this));
		saveButton.setOnClickListener(new CustomerAddPickerListener(this));
		
		// The avatar area and the image are made square at the full screen width, for example 1080
		// by 1080 pixels on a 1080-pixel-wide screen. Both views must sit in a RelativeLayout or
		// the casts fail.
		DisplayMetrics metrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metrics);  
		int screenWidth = metrics.widthPixels;  
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
		params.height = screenWidth;
		params.width = screenWidth;
		photoLayout.setLayoutParams(params);
		RelativeLayout.LayoutParams params2 =(RelativeLayout.LayoutParams) avatarView.getLayoutParams();
		params2.height = screenWidth;
		params2.width = screenWidth;
		avatarView.setLayoutParams(params2);
	}

	/**
	 * It is initialised with the field declarations, before onCreate runs, so it is ready when the
	 * phone chooser dialog is built.
	 */
	private DialogInterface.OnClickListener phoneChoiceListener = new CustomerAddStyleDialogListener(this);
}
