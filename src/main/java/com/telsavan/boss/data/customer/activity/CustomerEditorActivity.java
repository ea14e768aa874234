/*
 * Edits an existing customer and posts the whole record to the edit endpoint. onCreate parses the
 * customer JSON from the "customer" extra, fills the form, builds the style list with the current
 * style checked and wires each row to its own listener object. Profession, hobby, remark and
 * birthday come back from other screens through onActivityResult, keyed by result codes 20 to 50.
 * A new photo goes through a pick or camera step, then the crop screen under request 7, then an
 * upload through UploadManager. submitCustomer validates the form and reads styleIndex,
 * calendarType, birthdayText and photoUrl as shared state, and handleSaveResult acts on the server
 * reply.
 */
package com.telsavan.boss.data.customer.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.crop.CropImageActivity;
import com.telsavan.boss.data.consume.adapter.StyleAdapter;
import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.consume.unit.Style;
import com.telsavan.boss.upload.UploadManager;
import com.telsavan.boss.upload.UploadResult;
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

/**
 * 顾客信息编辑页面
 */
public class CustomerEditorActivity extends ScreenLockActivity implements View.OnClickListener {
	/**
	 * Set to this activity in onCreate; showCancelDialog reads resources through it.
	 */
	Context context;
	
	/**
	 * Parsed from the "customer" extra in onCreate; its id is sent back unchanged in
	 * submitCustomer.
	 */
	private Customer customer;
	
	private TextView titleView;
	private Button saveButton;
	private Button cancelButton;
	
	LinearLayout photoLayout;
	ImageView photoView;
	TextView birthdayView;
	TextView professionView;
	EditText sexEdit;
	private EditText mobileEdit;
	private TextView weixinEdit;
	private EditText nameEdit;
	TextView styleView;
	TextView remarkView;
	TextView hobbyView;
	
	NoScrollView styleList;
	StyleAdapter styleAdapter;
	
	/**
	 * Loaded in onCreate; onBackPressed plays outAnimation when it hides the style list.
	 */
	Animation inAnimation;
	Animation outAnimation;
	
	LayoutDialog cancelDialog;
	
	private LinearLayout remarkLayout;
	private LinearLayout nameLayout;
	private LinearLayout jobLayout;
	private LinearLayout hobbyLayout;
	
	/**
	 * One Style per entry of R.array.style_type, in the same order, with ids starting at 1.
	 */
	List<Style> styles;
	/**
	 * 1-based style id matching Style.getId, with 0 meaning none chosen. It starts from the
	 * customer's style, and submitCustomer refuses to save while it is 0.
	 */
	int styleIndex = 0;
	
	/**
	 * Sent as the "photo" field on save. It holds the customer's existing photo, or stays empty
	 * when there is none.
	 */
	String photoUrl = "";
	
	Handler handler = new EditorHandler(CustomerEditorActivity.this);
	
	/**
	 * These paths are static and resolved once when the class loads; screenshotDir ends up as
	 * My_head/images/screenshots under external storage.
	 */
	private static File externalDir = Environment.getExternalStorageDirectory();
	private static File headDir = new File(externalDir, "/My_head");
	public static final File screenshotDir = new File(headDir, "images/screenshots");
	
	String picturePath = "";
	/**
	 * Static, so the name is shared by all instances; the request-6 branch looks for a file of
	 * this name inside screenshotDir.
	 */
	static String photoFileName = "";
	
	/**
	 * Replaced by a new dialog on each showPhotoDialog call.
	 */
	AlertDialog photoDialog;
	
	/**
	 * The checks run in order and stop at the first failure with a toast: empty mobile, mobile
	 * rejected by AppUtils.isValidPhone, empty name, then no style. Only the mobile and name
	 * failures move focus.
	 */
	protected final void submitCustomer(){
		String mobile = mobileEdit.getText().toString().trim();
		String name = nameEdit.getText().toString().trim();
		if( mobile.length() == 0 ){
			AppUtils.showToast(this, "请填写顾客手机号");
			mobileEdit.requestFocus();
			return;
		} else if(!AppUtils.isValidPhone(mobile)){
			AppUtils.showToast(this, "请输入正确的手机号");
			mobileEdit.requestFocus();
			return;
		}
		if( name.length() == 0 ){
			AppUtils.showToast(this, "请填写顾客姓名");
			nameEdit.requestFocus();
			return;
		}
		if( styleIndex == 0 ){
			AppUtils.showToast(this, "请选择风格");
			return;
		}
		
		String waits = "正在上传";
		this.showLoadMask(waits);
		
		// Every value is sent as a string. The mobile sent is the trimmed value, while the name is
		// read again from the field as typed.
		JSONObject params = new JSONObject();
		try {
			params.put("customerid", ""+customer.getCustomerid());
			params.put("name", nameEdit.getText().toString());
			params.put("photo", photoUrl);
			params.put("mtel", mobile);
			params.put("weixin", weixinEdit.getText().toString());
			// Sex is sent as "1" only when the field reads exactly 男; anything else is sent as
			// "0".
			if(sexEdit.getText().toString().equals("男"))
				params.put("sex", "1");
			else
				params.put("sex", "0");
			params.put("style", ""+styleIndex);
			// calendarType and birthdayText start from the customer in onCreate and change only
			// through result 50.
			params.put("calendar", ""+calendarType);
			params.put("birthday", birthdayText);
			params.put("hobby", hobbyView.getText().toString());
			params.put("profession", professionView.getText().toString());
			params.put("remark", remarkView.getText().toString());
			LogUtils.logError("login", "params############" + params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Response.Listener<JSONObject> responseListener = new CustomerSaveResponseListener(CustomerEditorActivity.this);
		ErrorListener errorListener = new CustomerSaveErrorListener(CustomerEditorActivity.this);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.POST, ApiUrls.baseUrl + "/bossdata/customer/edit",
				params, responseListener, errorListener);
		VolleyManager.getRequestQueue().add(jsonObjectRequest);
	}
	
	/**
	 * Status 0 shows a toast and finishes the activity, 99 logs out and redirects, and any other
	 * status shows the server's msg.
	 */
	protected final void handleSaveResult(String data){

		UploadResult res = JSON.parseObject(data, UploadResult.class);
		if( res.getStatus() == 0 ){
			AppUtils.showToast(this, "添加成功");
			this.finish();
		} else if( res.getStatus() == 99 ){
			AppUtils.logoutAndRedirect(this);
		} else {
			AppUtils.showToast(this, res.getMsg());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Runs for every result, before any branch is chosen.
		this.setActive();
		// The 20 to 50 branches test only resultCode, whatever the request was. They cannot clash
		// with the photo branches below, which need RESULT_OK, whose value is -1.
		if( resultCode == 20 ){
			// These branches read from data.getExtras(), so the returning screen must set the
			// matching extra: "job", "hobby", "other", or "dateStr" together with "calendar".
			String job = data.getExtras().getString("job");
			professionView.setText(job);
		} else if ( resultCode == 30 ){
			String hobby = data.getExtras().getString("hobby");
			hobbyView.setText(hobby);
		} else if ( resultCode == 40 ){
			String other = data.getExtras().getString("other");
			remarkView.setText(other);
		} else if (resultCode == 50 ){
			// The new date and calendar type overwrite the fields that submitCustomer sends;
			// calendar 1 is shown as solar (公历) and anything else as lunar (阴历).
			birthdayText = data.getExtras().getString("dateStr");
			calendarType = data.getExtras().getInt("calendar");
			if( calendarType == 1 ){
				birthdayView.setText(birthdayText + "(公历)");
			} else {
				birthdayView.setText(birthdayText + "(阴历)");
			}
		} else if (requestCode == 5 && resultCode == RESULT_OK) {
			// Request 5 returns a Uri. One with an authority is resolved to a file path through
			// the MediaStore DATA column; one without is used directly as a file path. If the
			// cursor is null or has no path, nothing follows.
			if (data != null) {
				Uri uri = data.getData();
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Cursor cursor = this.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					if (cursor != null) {
						int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (!cursor.moveToFirst() || column < 0) {
							cursor.close();
							return;
						}
						String path = cursor.getString(column);
						cursor.close();
						
						Intent cropImage = new Intent(this, CropImageActivity.class);
						cropImage.putExtra("path", path);
	                    this.startActivityForResult(cropImage, 7);
					}
				} else {
					Intent cropImage = new Intent(this, CropImageActivity.class);
					cropImage.putExtra("path", uri.getPath());
                    this.startActivityForResult(cropImage, 7);
				}
			}
		} else if(requestCode == 6 && resultCode == RESULT_OK){
            // The result data is not read here. The image is found by photoFileName inside
            // screenshotDir, so that name has to be set before the camera is started.
            File file = new File(screenshotDir, photoFileName);
            // Both photo sources end at the crop screen under request 7, so a single branch
            // handles the cropped file.
            Intent cropImage = new Intent(this, CropImageActivity.class);
			cropImage.putExtra("path", file.getAbsolutePath());
            this.startActivityForResult(cropImage, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {
			if (data != null) {

				// The crop screen has to return the cropped file's path in the "path" extra.
				picturePath = data.getStringExtra("path");

				String picPath = picturePath;
				LogUtils.logError("tester", "picPath############" + picPath);

				String wait = "正在上传头像...";
				this.showLoadMask(wait);
				
				// The callback is set before uploadImage is called. The file is sent as field
				// "pic" to ApiUrls.baseImgUrl with an empty params map.
				UploadManager mgr = UploadManager.getInstance();
				mgr.setListener(new AvatarUploadCallback(CustomerEditorActivity.this));
				Map<String, String> params = new HashMap<String, String>();
				LogUtils.logError("tester", "params#############" + params);
				mgr.uploadImage(picPath, "pic", ApiUrls.baseImgUrl, params, 0);
			}
		}
	}
	
	/**
	 * Back first closes an open style panel. Only when the panel is hidden does it ask for
	 * confirmation before leaving.
	 */
	@Override
	public void onBackPressed(){
		if( this.styleList.isShown() ){
			this.styleList.setVisibility(View.GONE);
			this.styleList.startAnimation(outAnimation);
		} else {
			showCancelDialog();
		}
	}
	
	/**
	 * This activity is the click listener only for the cancel button; every other id falls
	 * through.
	 */
	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.cancelbutton:
			showCancelDialog();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Each call shows the dialog first, then looks up its views, hides two of them, and sets the
	 * warning that cancelling clears the edited data. It also attaches new cancel and ok listeners
	 * every time.
	 */
	private void showCancelDialog(){
		this.cancelDialog.show();
		this.cancelDialog.findViewById(R.id.minetextviewfpok).setVisibility(View.GONE);
		this.cancelDialog.findViewById(R.id.mineview1).setVisibility(View.GONE);
		TextView msgText = (TextView) this.cancelDialog.findViewById(R.id.minetextviewfptext);
		msgText.setTextColor(context.getResources().getColor(R.color.edit_title_color));
		msgText.setText("如果取消将会清空您已编辑的数据，是否继续？");
		TextView cancel = (TextView) this.cancelDialog.findViewById(R.id.outofprint_download_dialog_cancel);
		TextView ok = (TextView) this.cancelDialog.findViewById(R.id.outofprint_download_dialog_ok);
		cancel.setOnClickListener(new CloseClickListener(CustomerEditorActivity.this));
		ok.setOnClickListener(new CancelClickListener(CustomerEditorActivity.this));
	}
	
	// 从底部弹出选择头像的对话框
	static void showPhotoDialog(CustomerEditorActivity activity){
		// show() comes before setContentView on the window, because AlertDialog builds its own
		// content when it is shown. The custom layout then replaces that content, docked at the
		// bottom and stretched to full width.
		activity.photoDialog = new AlertDialog.Builder(activity).create();
		activity.photoDialog.show();
		Window window = activity.photoDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(attributes);
		window.setWindowAnimations(R.style.PhotoDialogAnimation);
		window.setContentView(R.layout.camera_dialog);
		((Button) window.findViewById(R.id.camera_cancel)).setOnClickListener(new DialogCancelListener(activity));
		((Button) window.findViewById(R.id.camera_phone)).setOnClickListener(new CameraCaptureListener(activity));
		((Button) window.findViewById(R.id.camera_camera)).setOnClickListener(new PickPhotoListener(activity));
	}
	
	/**
	 * As in the other screens, the layout is set before super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_editor);
		super.onCreate(savedInstanceState);
		
		context = this;
		
		String customerStr = this.getIntent().getStringExtra("customer");
		// The code below reads this customer's photo, calendar and style, so the "customer" extra
		// must be present.
		customer = JSON.parseObject(customerStr, Customer.class);
		
		this.titleView = (TextView) this.findViewById(R.id.titleview);
		this.titleView.setText("编辑顾客信息");
		
		this.saveButton = (Button) this.findViewById(R.id.savebutton);
		this.cancelButton = (Button) this.findViewById(R.id.cancelbutton);
		this.saveButton.setText("保存");
		this.cancelButton.setText("取消");
		
		this.cancelButton.setOnClickListener(this);
		
		cancelDialog = new LayoutDialog(this, R.style.dialog, R.layout.dialog_layout);
		
		this.photoView = (ImageView) this.findViewById(R.id.photoview);
		this.birthdayView = (TextView) this.findViewById(R.id.birthdayedit);
		this.professionView = (TextView) this.findViewById(R.id.professionedit);
		this.sexEdit = (EditText) this.findViewById(R.id.sexedit);
		this.mobileEdit = (EditText) this.findViewById(R.id.mobileedit);
		this.weixinEdit = (EditText) this.findViewById(R.id.weixinedit);
		this.nameEdit = (EditText) this.findViewById(R.id.nameedit);
		this.styleView = (TextView) this.findViewById(R.id.styleedit);
		this.remarkView = (TextView) this.findViewById(R.id.remarkedit);
		this.hobbyView = (TextView)this.findViewById(R.id.hobbyedit);
		this.remarkLayout = (LinearLayout) this.findViewById(R.id.remarklayout);
		this.nameLayout = (LinearLayout) this.findViewById(R.id.namelayout);
		this.jobLayout = (LinearLayout) this.findViewById(R.id.professionlayout);
		this.hobbyLayout = (LinearLayout) this.findViewById(R.id.hobbylayout);
		this.findViewById(R.id.weixinlayout);
		this.photoLayout = (LinearLayout) this.findViewById(R.id.photoeditlayout);
		
		// TYPE_NULL keeps the soft keyboard away from these four fields. Their values come from
		// pickers, other screens or the sex toggle.
		this.birthdayView.setInputType(InputType.TYPE_NULL);
		this.professionView.setInputType(InputType.TYPE_NULL);
		this.hobbyView.setInputType(InputType.TYPE_NULL);
		this.sexEdit.setInputType(InputType.TYPE_NULL);
		
		// A blank photo shows the placeholder box instead of the image. Otherwise photoUrl keeps
		// the old photo, so saving without a new upload sends it back.
		if( customer.getPhoto().trim().length() == 0 ){
			photoLayout.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.GONE);
		} else {
			photoLayout.setVisibility(View.GONE);
			photoView.setVisibility(View.VISIBLE);
			photoUrl = customer.getPhoto();
			if( customer.getPhoto().contains("://") ){
				VolleyManager.loadImage(customer.getPhoto(), photoView);
			} else {
				VolleyManager.loadImage("http://" + customer.getPhoto(), photoView);
			}
		}
		
		calendarType = customer.getCalendar();
		birthdayText =customer.getBirthday();
		if( calendarType == 1 ){
			birthdayView.setText(birthdayText + "(公历)");
		} else {
			birthdayView.setText(birthdayText + "(阴历)");
		}
		professionView.setText(customer.getProfession());
		if( customer.getSex() == 1 ){
			sexEdit.setText("男");
		} else {
			sexEdit.setText("女");
		}
		mobileEdit.setText(customer.getMtel());
		nameEdit.setText(customer.getName());
		remarkView.setText(customer.getRemark());
		hobbyView.setText(customer.getHobby());
		this.nameLayout.setOnClickListener(new BirthdayClickListener(CustomerEditorActivity.this));
		this.jobLayout.setOnClickListener(new JobClickListener(CustomerEditorActivity.this));
		this.sexEdit.setOnClickListener(new SexToggleListener(CustomerEditorActivity.this));
		this.hobbyLayout.setOnClickListener(new HobbyClickListener(CustomerEditorActivity.this));
		this.remarkLayout.setOnClickListener(new OtherClickListener(CustomerEditorActivity.this));
		this.styleView.setOnClickListener(new PanelShowListener(CustomerEditorActivity.this));
		this.photoView.setOnClickListener(new SubmitClickListener(CustomerEditorActivity.this));
		this.photoLayout.setOnClickListener(new ConfirmClickListener(CustomerEditorActivity.this));
		this.saveButton.setOnClickListener(new EditorConfirmListener(CustomerEditorActivity.this));
		
		inAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_panel_in);
		outAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_panel_out);
		
		styles = new ArrayList<Style>();
		String[] styleNames = this.getResources().getStringArray(R.array.style_type);
		// Builds one Style per name with id i+1. Only the entry at index (customer style minus
		// one) is checked, so style 2 checks the second entry and style 0 checks none.
		for(int i=0;i<styleNames.length;i++){	
			Style style = new Style();
			style.setId(i+1);
			style.setFlag(0);
			style.setName(styleNames[i]);
			if( customer.getStyle() != 0 ){
				if( i == customer.getStyle()-1 ){
					style.setCheck(true);
				} else {
					style.setCheck(false);
				}
			} else {
				style.setCheck(false);
			}
			styles.add(style);
		}
		// With style 0 the label keeps its layout text.
		styleIndex = customer.getStyle();
		if( customer.getStyle() != 0 ){
			styleView.setText(styles.get(customer.getStyle()-1).getName());
			styleView.setTextColor(getResources().getColor(ApiUrls.resourceIds[customer.getStyle()-1]));
		}
		
		styleList = (NoScrollView) this.findViewById(R.id.stylelist);
		styleAdapter = new StyleAdapter(this, styles);
		styleList.setAdapter(styleAdapter);
		
		styleList.setOnFocusChangeListener(new PanelFocusListener(CustomerEditorActivity.this));
		styleList.setOnItemClickListener(new StyleItemClickListener(CustomerEditorActivity.this));
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		// The casts must match the parent layout type, RelativeLayout here. Both the photo box and
		// the image become squares as wide as the screen.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
		layoutParams.height = (int)(screenWidth);
		layoutParams.width = (int)(screenWidth);
		photoLayout.setLayoutParams(layoutParams);
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
		layoutParams1.height = (int)(screenWidth);
		layoutParams1.width = (int)(screenWidth);
		photoView.setLayoutParams(layoutParams1);
	}

	/**
	 * Defaults only; onCreate replaces both with the customer's values.
	 */
	String birthdayText = "2000-1-1";
	int calendarType = 1;
	/**
	 * The id is ignored. Every dialog is a date picker opened at today's date that reports to
	 * BirthdayDateSetListener.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar c = Calendar.getInstance();
		DatePickerDialog datePicker = new DatePickerDialog(this, new BirthdayDateSetListener(CustomerEditorActivity.this), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		return datePicker;
	}
}
