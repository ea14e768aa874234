/*
 * Lets the user add a new product or edit an existing one. The launching intent decides the mode:
 * a non-empty "goods" JSON extra means edit. onCreate fills the form from that extra, sizes the
 * picture area and posts a request for the category list, and onStylesLoaded then marks the saved
 * category in the shared styles list. A picture is chosen from the gallery or the camera, cropped
 * by CropImageActivity and uploaded through UploadManager; request codes 5, 6 and 7 chain these
 * steps in onActivityResult. Saving checks the fields in a fixed order, then posts an add request,
 * or, when goods is set, an edit request that also carries its id.
 */
package com.telsavan.boss.data.goods.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.volley.VolleyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.telsavan.boss.data.consume.unit.Style;
import com.telsavan.boss.data.goods.unit.Goods;
import com.telsavan.boss.data.goods.unit.StyleInfo;
import com.telsavan.boss.main.unit.HttpResult;
import com.telsavan.boss.upload.UploadManager;
import com.telsavan.boss.wight.LayoutDialog;
import com.telsavan.boss.wight.NoScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsEditActivity extends ScreenLockActivity implements OnClickListener {

	/**
	 * Set to this activity in onCreate and used for resources, toasts and the logout redirect.
	 */
	Context context;

	/**
	 * Created once in onCreate and reused by showCancelConfirm each time the user tries to leave.
	 */
	LayoutDialog confirmDialog;

	/**
	 * Category list shared with styleAdapter; onStylesLoaded clears and refills it in place, so
	 * the adapter keeps pointing at the same list object.
	 */
	List<Style> styles;

	private StyleAdapter styleAdapter;

	private Button cancelButton, saveButton;

	private TextView titleText;

	LinearLayout imageLayout;

	ImageView imageView;

	private EditText nameEdit, numberEdit, priceEdit, countEdit, cycleEdit, expireEdit;

	/**
	 * Picture address sent as "propic" on save. An empty value blocks saving; in edit mode it
	 * starts as the product's stored propic without any added scheme.
	 */
	String picUrl = "";

	TextView categoryText;

	NoScrollView categoryList;

	/**
	 * Selected category id. 0 means none chosen: it blocks saving and skips the check-marking loop
	 * in onStylesLoaded.
	 */
	int categoryId = 0;

	Animation showAnim, hideAnim;
	
	/**
	 * Null in add mode. Set from the "goods" extra in edit mode, which sends the save to the edit
	 * URL along with its id.
	 */
	private Goods goods;
	
	/**
	 * Static, so the camera file name outlives a recreated instance of this activity within the
	 * same process; it is resolved against screenshotsDir when the camera result arrives.
	 */
	static String photoFileName = "";
	
	private static File storageRoot = Environment.getExternalStorageDirectory();

	/**
	 * File(parent, child) joins "/My_head" as a subfolder of the external storage root, not as an
	 * absolute path.
	 */
	private static File myHeadDir = new File(storageRoot,
			"/My_head");

	/**
	 * Folder where the camera photo is looked up once the SELECT_PIC_BY_TACK_PHOTO request
	 * returns.
	 */
	public static final File screenshotsDir = new File(myHeadDir, "images/screenshots");

	/**
	 * Builds a new dialog on each call and keeps it in pickerDialog. The custom layout is set on
	 * the window after show(), which replaces the AlertDialog's own content with the cancel,
	 * gallery and camera buttons.
	 */
	private void showPicturePicker() {
		pickerDialog = new AlertDialog.Builder(this).create();
		pickerDialog.show();
		Window window = pickerDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Bottom gravity plus FILL_PARENT width makes the picker span the bottom edge of the
		// screen, and it slides in with the bottom dialog animation.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		wlp.width = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(wlp);
		window.setWindowAnimations(R.style.DialogStyleBottom);
		window.setContentView(R.layout.alert_dialog_photo);
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new GoodsEditCancelClickListener(this));
		Button gallery = (Button) window.findViewById(R.id.btn_galery);
		gallery.setOnClickListener(new PickGalleryListener(this));
		Button photo = (Button) window.findViewById(R.id.btn_photo);
		photo.setOnClickListener(new CameraClickListener(this));
	}

	/**
	 * Reuses confirmDialog, hides its two divider lines and warns that cancelling discards the
	 * edits; the ok and cancel listeners are set again on every call.
	 */
	private void showCancelConfirm() {
		confirmDialog.show();
		confirmDialog.findViewById(R.id.view_line_horizontal).setVisibility(View.GONE);
		confirmDialog.findViewById(R.id.view_line_vertical).setVisibility(View.GONE);
		TextView tex = (TextView) confirmDialog.findViewById(R.id.confirm_title_text);
		tex.setTextColor(context.getResources().getColor(R.color.dialog_toast_text));
		tex.setText("如果取消将会清空您已编辑的数据，是否继续？");
		TextView ok = (TextView) confirmDialog.findViewById(R.id.confirm_ok_text);
		TextView cancel = (TextView) confirmDialog.findViewById(R.id.confirm_cancel_text);
		ok.setOnClickListener(new GoodsEditBackClickListener(this));
		cancel.setOnClickListener(new GoodsEditUploadCancelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edit_goods);
		super.onCreate(savedInstanceState);
		context = this;
		confirmDialog = new LayoutDialog(this, R.style.dialog, R.layout.view_confirm_dialog);
		styles = new ArrayList<Style>();
		// Slide-in and slide-out animations for the category list, used by onClick and
		// onBackPressed.
		showAnim = AnimationUtils.loadAnimation(this, R.drawable.prize_feedback_translate_in);
		hideAnim = AnimationUtils.loadAnimation(this, R.drawable.prize_feedback_translate_out);

		cancelButton = (Button) findViewById(R.id.common_title_left_btn);
		saveButton = (Button) findViewById(R.id.common_title_right_btn);
		titleText = (TextView) findViewById(R.id.common_title_text);
		cancelButton.setText("取消");
		saveButton.setText("保存");

		imageView = (ImageView) findViewById(R.id.img);
		imageLayout = (LinearLayout) findViewById(R.id.img_container);
		// The picture area is a square as wide as the screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, on a screen 1080 pixels wide, both the container and the image become 1080
		// by 1080.
		int layout = dm.widthPixels;
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
		imageParams.height = layout;
		imageParams.width = layout;
		imageLayout.setLayoutParams(imageParams);
		// The image view gets the same size, so it fills the square container.
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		imgParams.height = layout;
		imgParams.width = layout;
		imageView.setLayoutParams(imgParams);

		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		imageView.setOnClickListener(this);
		imageLayout.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.goods_name);
		numberEdit = (EditText) findViewById(R.id.goods_code);
		priceEdit = (EditText) findViewById(R.id.goods_price);
		countEdit = (EditText) findViewById(R.id.goods_count);
		cycleEdit = (EditText) findViewById(R.id.goods_cycle);
		expireEdit = (EditText) findViewById(R.id.goods_expire);
		categoryText = (TextView) findViewById(R.id.goods_category2);
		categoryList = (NoScrollView) findViewById(R.id.main_listview);
		categoryText.setOnClickListener(this);

		styleAdapter = new StyleAdapter(this, styles);
		categoryList.setAdapter(styleAdapter);
		categoryList.setOnFocusChangeListener(new GoodsEditFocusChangeListener(this));

		categoryList.setOnItemClickListener(new GoodsEditStyleItemClickListener(this));
		
		// Edit mode applies only when the extra exists and is non-empty. Otherwise the title reads
		// as add and goods stays null.
		if (getIntent().getStringExtra("goods") != null && getIntent().getStringExtra("goods").length() != 0){
			goods = JSON.parseObject(getIntent().getStringExtra("goods"), Goods.class);
			titleText.setText("编辑产品");
			nameEdit.setText(goods.getProname());
			numberEdit.setText(goods.getNo());
			priceEdit.setText(goods.getPrice());
			countEdit.setText(goods.getCounts()+"");
			cycleEdit.setText(goods.getCycletime());
			expireEdit.setText(goods.getDiedays());
			categoryId = goods.getCateid();
			imageView.setVisibility(View.VISIBLE);
			if (goods.getPropic().contains("://")) {
				VolleyManager.loadImage(goods.getPropic(),  imageView);
			} else {
				VolleyManager.loadImage("http://" + goods.getPropic(), imageView);
			}
			
			picUrl = goods.getPropic();
		} else {
			titleText.setText("添加产品");
		}

		// The load mask goes up before the category request. The request body is an empty JSON
		// object, and its result goes to the listener pair built with this activity.
		showLoadMask(getResources().getString(R.string.load_mask_text));
		JSONObject json = new JSONObject();
		VolleyManager.getRequestQueue().add(
				new JsonObjectRequest(Request.Method.POST, ApiUrls.bossProductCategoryUrl, json, new GoodsEditResponseListener(this),
						new GoodsEditErrorListener(this)));
	}

	Handler handler = new GoodsEditImageHandler(this);

	/**
	 * Parses data as StyleInfo. Status 0 refills styles, checks each entry whose id equals
	 * categoryId and shows its name. Status 99 logs out and redirects, and any other status shows
	 * the server message. The loop has no break, so if two entries share the id, both are checked
	 * and the last one's name is shown.
	 */
	protected final void onStylesLoaded(String data) {
		StyleInfo info = JSON.parseObject(data, StyleInfo.class);
		if (info.getStatus() == 0) {
			styles.clear();
			styles.addAll(info.getData());
			if (categoryId != 0) {
				for (int i=0; i<styles.size(); i++) {
					if (categoryId == styles.get(i).getId()) {
						styles.get(i).setCheck(true);
						categoryText.setText(styles.get(i).getCatename());
					}
				}
			}
			// The adapter is notified only on success, because styles is left untouched in the
			// other branches.
			styleAdapter.notifyDataSetChanged();
		} else if (info.getStatus() == 99) {
			AppUtils.logoutAndRedirect(context);
		} else {
			AppUtils.showToast(context, info.getMsg());
		}
	}
	
	/**
	 * Status 0 shows a success toast and closes the screen. Any other status keeps the form open
	 * with the server message, so the user can correct the fields and save again.
	 */
	protected final void onSaveResult(String data) {
		HttpResult result = JSON.parseObject(data, HttpResult.class);
		if (result.getStatus() == 0) {
			AppUtils.showToast(this, "提交成功");
			finish();
		} else {
			AppUtils.showToast(this, result.getMsg());
		}
	}
	
	/**
	 * Request codes that chain the picture steps: 5 (gallery) and 6 (camera) both start the
	 * cropper, and 7 is the cropper's result, which starts the upload.
	 */
	private static final int CROP_SMALL_PICTURE = 7;
	private static final int SELECT_PIC_BY_TACK_PHOTO = 6;
	private static final int SELECT_PIC_BY_PICK_PHOTO = 5;
	
	/**
	 * Path of the last cropped image, read from the cropper's "path" extra.
	 */
	String picPath = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		setActive();
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO && resultCode == RESULT_OK) {
			if (null != data) {
				Uri originalUri = data.getData();
				// A URI with a non-empty authority is resolved to a file path through the content
				// resolver's DATA column. A URI without one has its path passed straight to the
				// cropper.
				if(!TextUtils.isEmpty(originalUri.getAuthority())){
					ContentResolver resolver = getContentResolver();
					Cursor cursor = resolver.query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
					// If the query returns no cursor or no path, nothing is started and the pick is
					// dropped.
					if (cursor != null) {
						int column = cursor.getColumnIndex("_data");
						// moveToFirst fails on an empty result, and the column index is -1 when
						// DATA is absent. In either case the cursor is closed and the pick ends
						// without cropping.
						if (!cursor.moveToFirst() || column < 0) {
							cursor.close();
							return;
						}
						String path = cursor.getString(column);
						cursor.close();
						Intent intent=new Intent(this,CropImageActivity.class);
						intent.putExtra("path", path);
						startActivityForResult(intent, CROP_SMALL_PICTURE);
					}
				}else{
					Intent intent=new Intent(this,CropImageActivity.class);
					intent.putExtra("path",originalUri.getPath());
					startActivityForResult(intent, CROP_SMALL_PICTURE);
				}
			}

		} else if (requestCode == SELECT_PIC_BY_TACK_PHOTO && resultCode == RESULT_OK) {
			// The camera branch ignores the returned intent and uses the file at
			// screenshotsDir/photoFileName as the crop source.
			File file = new File(screenshotsDir, photoFileName);
			Intent photoIntent=new Intent(this,CropImageActivity.class);
			photoIntent.putExtra("path",file.getAbsolutePath());
			startActivityForResult(photoIntent, CROP_SMALL_PICTURE);

		}
		else if (requestCode == CROP_SMALL_PICTURE && resultCode == RESULT_OK) {
			// Shows an upload mask, registers an UploadCallback on the shared UploadManager and
			// uploads the cropped file under field "pic" to baseImgUrl, with an empty parameter
			// map and a final argument of 2.
			if (null != data){
				picPath = data.getStringExtra("path");
				String picPath = this.picPath;
				LogUtils.logError("jdoe", "picPath############" + picPath);
				showLoadMask("正在上传头像...");
				UploadManager uManager = UploadManager.getInstance();
				uManager.setListener(new UploadCallback(this));
				HashMap<String, String> params = new HashMap<String, String>();
				LogUtils.logError("jdoe", "params#############" + params);
				uManager.uploadImage(picPath, "pic", ApiUrls.baseImgUrl, params, 2);
			}
		}
	}
	

	/**
	 * Back first closes an open category list with the hide animation. Only when the list is
	 * already hidden does it ask for confirmation before leaving.
	 */
	@Override
	public void onBackPressed() {
		if (categoryList.isShown()) {
			categoryList.setVisibility(View.GONE);
			categoryList.startAnimation(hideAnim);
		} else {
			showCancelConfirm();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_left_btn:
			showCancelConfirm();
			break;
		// Toggles the category list with the matching animation. Showing it also requests focus,
		// and the adapter is refreshed either way so the check marks match the current state.
		case R.id.goods_category2:
			if (!categoryList.isShown()) {
				categoryList.setVisibility(View.VISIBLE);
				categoryList.requestFocus();
				categoryList.startAnimation(showAnim);
			} else {
				categoryList.setVisibility(View.GONE);
				categoryList.startAnimation(hideAnim);
			}
			styleAdapter.notifyDataSetChanged();
			break;
		// Both modes check the fields in the same order: name, picture, category, code, price,
		// count, interval days, expiry days. Each stops at the first gap with a toast and focuses
		// the field when it is a text input. Only trimmed emptiness is checked; the values are
		// sent untrimmed, as strings.
		case R.id.common_title_right_btn:
			if (goods == null) {
				if (nameEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品名字");
					nameEdit.requestFocus();
				} else if (picUrl.length() == 0) {
					AppUtils.showToast(this, "请上传产品图片");
				} else if (categoryId == 0) {
					AppUtils.showToast(this, "请选择产品类型");
				} else if (numberEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品编号");
					numberEdit.requestFocus();
				} else if (priceEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品价格");
					priceEdit.requestFocus();
				} else if (countEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写使用次数");
					countEdit.requestFocus();
				} else if (cycleEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写使用间隔天数");
					cycleEdit.requestFocus();
				} else if (expireEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写过期天数");
					expireEdit.requestFocus();
				} else {
					// cateid is sent as a string, so categoryId 12 becomes "12". A JSONException
					// only prints a trace, and the request still goes out with whatever was
					// already put.
					JSONObject json = new JSONObject();
					try {
						json.put("proname", nameEdit.getText().toString());
						json.put("propic", picUrl);
						json.put("cateid", categoryId+"");
						json.put("no", numberEdit.getText().toString());
						json.put("price", priceEdit.getText().toString());
						json.put("counts", countEdit.getText().toString());
						json.put("cycletime", cycleEdit.getText().toString());
						json.put("diedays", expireEdit.getText().toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					showLoadMask(getResources().getString(R.string.save_mask_text));
					// Add responses go to the Refresh listener pair, while edits use the Info pair
					// below.
					VolleyManager.getRequestQueue().add(
						new JsonObjectRequest(Request.Method.POST, ApiUrls.productAddUrl, json, new GoodsEditRefreshResponseListener(this),
								new GoodsEditRefreshErrorListener(this)));
				}
			} else {
				if (nameEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品名字");
					nameEdit.requestFocus();
				} else if (picUrl.length() == 0) {
					AppUtils.showToast(this, "请上传产品图片");
				} else if (categoryId == 0) {
					AppUtils.showToast(this, "请选择产品类型");
				} else if (numberEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品编号");
					numberEdit.requestFocus();
				} else if (priceEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写产品价格");
					priceEdit.requestFocus();
				} else if (countEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写使用次数");
					countEdit.requestFocus();
				} else if (cycleEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写使用间隔天数");
					cycleEdit.requestFocus();
				} else if (expireEdit.getText().toString().trim().length() == 0) {
					AppUtils.showToast(this, "请填写过期天数");
					expireEdit.requestFocus();
				} else {
					JSONObject json = new JSONObject();
					try {
						// Edit mode adds the product's id, which the add request lacks.
						json.put("id", goods.getId());
						json.put("proname", nameEdit.getText().toString());
						json.put("propic", picUrl);
						json.put("cateid", categoryId+"");
						json.put("no", numberEdit.getText().toString());
						json.put("price", priceEdit.getText().toString());
						json.put("counts", countEdit.getText().toString());
						json.put("cycletime", cycleEdit.getText().toString());
						json.put("diedays", expireEdit.getText().toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					showLoadMask(getResources().getString(R.string.save_mask_text));
					// Logs the whole request body, using the edit URL as the tag, before sending.
					LogUtils.logError(ApiUrls.productEditUrl, "json#########" + json);
					VolleyManager.getRequestQueue().add(
						new JsonObjectRequest(Request.Method.POST, ApiUrls.productEditUrl, json, new GoodsEditInfoResponseListener(this),
								new GoodsEditInfoErrorListener(this)));
				}
			}

			break;
		// The container and the image both open the picker, so a tap anywhere on the square area
		// starts a picture choice.
		case R.id.img_container:
			showPicturePicker();
			break;
		case R.id.img:
			showPicturePicker();
			break;
		default:
			break;
		}
	}

	/**
	 * Reassigned on each showPicturePicker call, so it holds only the most recent picker dialog.
	 */
	AlertDialog pickerDialog;

}
