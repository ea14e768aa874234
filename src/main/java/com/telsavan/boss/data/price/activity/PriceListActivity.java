/*
 * Shows a grid of price-list picture slots for one category and lets the user fill, clear or view
 * them. onCreate posts the category to the service list URL, and onPriceListLoaded turns a
 * response into 50 fixed slots that PriceAdapter renders from the same list instance. A picked
 * picture comes back through onActivityResult, which resolves a file path for slot uploadIndex and
 * calls uploadPicture. uploadPicture decodes the picture, rotates it by EXIF, saves it as a new
 * JPEG and hands it to UploadManager with the slot index as a string tag. UploadHandler, created
 * in the constructor, applies upload events to the shared prices, adapter and gridView fields.
 */
package com.telsavan.boss.data.price.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.R;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.crop.CropParams;
import com.telsavan.boss.data.price.adapter.PriceAdapter;
import com.telsavan.boss.data.price.unit.Price;
import com.telsavan.boss.data.price.unit.PriceInfo;
import com.telsavan.boss.upload.UploadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceListActivity extends ScreenLockActivity implements View.OnClickListener{
	/**
	 * These fields are package-private; UploadHandler reads and changes gridView, adapter, prices
	 * and context directly.
	 */
	GridView gridView;
	PriceAdapter adapter;
    AlertDialog dialog;
	List<Price> prices;
	Context context;
	private int screenWidth;

	private static File externalDir = Environment.getExternalStorageDirectory();
	private static File headDir = new File(externalDir, "/My_head");
	/**
	 * Request code 6 in onActivityResult reads its picture from this directory, under the file
	 * name in photoName.
	 */
	public static final File screenshotDir = new File(headDir, "images/screenshots");
	static String photoName = "";
	private Button backButton;
	private Button editButton;
	private TextView titleView;
	/**
	 * The category id is sent in the list request and stamped on every slot; it defaults to 1 when
	 * the intent has no cateid extra.
	 */
	private int cateId;
	private String title = "";
	Handler handler;
	
	/**
	 * Slot index that any returned picture is uploaded into, whichever of the three sources it
	 * comes from.
	 */
	int uploadIndex = 0;

	/**
	 * Handler() binds to the looper of the constructing thread, so upload messages for this
	 * instance are handled there.
	 */
	public PriceListActivity() {
		new CropParams(14, 14, 640, 640, 1200, 1200);
		handler = new UploadHandler(this);
	}
	
	/**
	 * Collects the slots that hold a real picture address and opens ViewPagerActivity on the
	 * tapped one. pos is 1-based: it is the number of kept items up to and including the tapped
	 * slot. Example: slots 0 and 2 have pictures and slot 1 is empty; tapping slot 2 keeps two
	 * items, so pos is 2. If the tapped slot has no picture, pos is the number of pictures before
	 * it.
	 */
	protected final void openViewPager(int position){
		int targetPosition = 1;
		List<Price> finalPrices = new ArrayList<Price>();
		for(int i=0;i<prices.size();i++){
			Price price = prices.get(i);
			// 只收集有图片地址的项
			if(price.getJiamubiao().length() > 1 && !price.getJiamubiao().toString().trim().equals("http://")){
				finalPrices.add(prices.get(i));
			}
			if(position == i){
				targetPosition = finalPrices.size();
			}
		}
		Intent intent = new Intent(context, ViewPagerActivity.class);
		// The kept items travel as a fastjson string; ViewPagerActivity parses them back with
		// JSON.parseArray.
		intent.putExtra("data", JSON.toJSONString(finalPrices));
		intent.putExtra("pos", targetPosition);
		intent.putExtra("title", title);
		startActivity(intent);
	}

	/**
	 * Rebuilds the grid as 50 empty slots at positions 0 to 49 for cateId. It then copies id and
	 * address from each server item into the slot its position names, so server positions must lie
	 * in 0..49. Status 0 is success. Status 99 logs out and redirects, and any other status shows
	 * the server message. In every case the 50 slots stay and the adapter is refreshed.
	 */
	protected final void onPriceListLoaded(String response) {
		// clear() keeps the same list instance that PriceAdapter holds, so notifyDataSetChanged
		// shows the new contents.
		prices.clear();
		for(int i=0;i<50;i++){
			Price p = new Price();
			p.setCateid(cateId);
			p.setPosition(i);
			p.setJiamubiao("");
			prices.add(p);
		}
		PriceInfo info = JSON.parseObject(response, PriceInfo.class);
	    if(info.getStatus() == 0){
        	List<Price> datalist = info.getData();
        	for(int i =0;i<datalist.size();i++){
        		Price post = datalist.get(i);
        		int p = post.getPosition();
        		prices.get(p).setId(post.getId());
        		prices.get(p).setJiamubiao(post.getJiamubiao());
        	}
	    }else if(info.getStatus() == 99){
      		
    	  AppUtils.logoutAndRedirect(context);

      	}else{
      		AppUtils.showToast(context, info.getMsg());
      	}
	    adapter.notifyDataSetChanged();
	}
	
	/**
	 * Handles three picture sources, each uploading into slot uploadIndex. Code 5 returns a URI,
	 * code 6 reads screenshotDir/photoName, and code 7 returns a file path in the path extra. A
	 * result other than RESULT_OK, or a null intent for 5 and 7, uploads nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		Uri uri = null;
		setActive();
		//从相册传过来的照片
		if (requestCode == 5 && resultCode == RESULT_OK) {
			if (data != null) {
				uri = data.getData();
				/// 从系统图库选取图片
				if(!TextUtils.isEmpty(uri.getAuthority())){
					// A content URI is resolved to a file path through the MediaStore DATA column;
					// a null or empty cursor abandons the upload.
					Cursor cursor = getContentResolver().query(uri,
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
					String imgPath = cursor.getString(column);
					cursor.close();
					uploadPicture(imgPath, uploadIndex);
				}else{
					// Without an authority the URI is taken as a file URI, and its path is used as
					// it is.
					uploadPicture(uri.getPath(), uploadIndex);
				}
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {
			String path = screenshotDir + "/" + photoName;
			uploadPicture(path, uploadIndex);
		}else if(requestCode == 7 && resultCode == RESULT_OK){
			if (data != null) {
				// 用户从自定义相册选取的图片
				String path = data.getStringExtra("path");
				uploadPicture(path, uploadIndex);
			}
		}
	}
	
	/**
	 * The back button always finishes, even while it reads 取消 (Cancel) in edit mode. The extra
	 * button toggles on its current label. 编辑 (Edit) turns on edit mode and relabels the buttons
	 * Cancel and 完成 (Done); any other label restores 返回 (Back) and Edit.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.extra_button:
			if(editButton.getText().equals("编辑")){
				backButton.setText("取消");
				editButton.setText("完成");
				adapter.setEditMode(true);
			}else{
				backButton.setText("返回");
				editButton.setText("编辑");
				adapter.setEditMode(false);
			}
			break;
		default:
			 break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.price_list);
		super.onCreate(savedInstanceState);
		// cateid defaults to 1, and title is null when the extra is missing.
		cateId = getIntent().getIntExtra("cateid", 1);
		title = getIntent().getStringExtra("title");
		context = this;
		
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        // Screen width is read before the adapter is built, because PriceAdapter sets each picture
        // height from it.
        screenWidth = dm.widthPixels;  
		
		backButton = ((Button) findViewById(R.id.back));
		editButton = ((Button) findViewById(R.id.extra_button));
		titleView = ((TextView) findViewById(R.id.title));

		backButton.setText("返回");
		editButton.setText("编辑");
		titleView.setText(title);
		
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		
		gridView = (GridView) findViewById(R.id.price_item);
		// The grid starts empty and stays so until a list response fills the slots.
		prices = new ArrayList<Price>();
		adapter = new PriceAdapter(this,prices,screenWidth);  
		gridView.setAdapter(adapter);

		showLoadMask(this.getResources().getString(R.string.loading_data));

		loadPriceList();
		
		gridView.setOnItemClickListener(new PriceItemClickListener(this));
	}

	// 从底部弹出选择图片来源的对话框
	void showPhotoDialog() {
		// The dialog is shown before its window is changed, so the photo_dialog layout set
		// afterwards replaces the default AlertDialog content.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		// Full width with bottom gravity makes the dialog span the bottom edge of the screen.
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setWindowAnimations(R.style.dialog_animation);
		window.setContentView(R.layout.photo_dialog);
		((Button) window.findViewById(R.id.cancel_photo)).setOnClickListener(new PriceDialogCancelListener(this));
		((Button) window.findViewById(R.id.take_photo)).setOnClickListener(new CameraCaptureClickListener(this));
		((Button) window.findViewById(R.id.pick_photo)).setOnClickListener(new PickPhotoListener(this));
	}

	/**
	 * Posts {"cateid": cateId} to the service list URL on Volley's request queue. Success goes to
	 * PriceListResponseListener and failure to PriceListErrorListener.
	 */
	private void loadPriceList() {
        JSONObject json = new JSONObject();
        try {
            json.put("cateid", cateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logError(ApiUrls.statisticsIndexUrl, "json:###########@@@@@########" + json.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.serviceListUrl, json,
                new PriceListResponseListener(this), new PriceListErrorListener(this));
        VolleyManager.getRequestQueue().add(request);
	}

	/**
	 * Uploads a local copy, not the source picture. The copy is decoded smaller, rotated by its
	 * EXIF orientation and re-saved as JPEG. It is sent as form field pic to the image base URL,
	 * with idx as a string tag. The listener on the UploadManager instance is replaced before each
	 * upload, so it carries this call's saved path.
	 */
	private void uploadPicture(String picPath, int idx) {
		LogUtils.logError("devlog","picPath############" + picPath);
		showLoadMask("正在上传图片...");
		Bitmap picture = loadRotatedBitmap(picPath);
		// From here picPath names the re-saved copy; it is null when decoding or saving failed.
		picPath = saveBitmap(picture);

		UploadManager uploadManager = UploadManager.getInstance();
		uploadManager.setListener(new PriceUploadCallback(this, picPath));

		HashMap<String, String> params = new HashMap<String, String>();

		LogUtils.logError("devlog","params#############" + params);

		uploadManager.uploadFileByPath(picPath, "pic", ApiUrls.baseImgUrl, params, idx + "");
	}
	
	/**
	 * Names a file by the current time in milliseconds plus "mm.jpg", e.g. 1700000000000mm.jpg.
	 * Two calls in the same millisecond give the same name.
	 */
	private static String newFileName() {
		return System.currentTimeMillis() + "mm" + ".jpg";
	}

	/**
	 * Maps the EXIF orientation tag to a clockwise angle in degrees: ROTATE_90 gives 90,
	 * ROTATE_180 gives 180 and ROTATE_270 gives 270. Every other value gives 0, including a
	 * missing tag, a mirrored orientation, or a file ExifInterface cannot open.
	 */
	private static int readExifRotation(String imagePath) {
		int digree = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(imagePath);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		if (exif != null) {
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				digree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				digree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				digree = 270;
				break;
			case ExifInterface.ORIENTATION_UNDEFINED:
				digree = 0;
				break;
			}
		}
		return digree;
	}

	/**
	 * The first decode only reads the source size, which is logged. The picture itself is decoded
	 * with inSampleSize 2, so each side is about halved (4000x3000 becomes 2000x1500) before
	 * rotation. Any exception falls back to a full-size decode without rotation. A file that
	 * cannot be decoded gives null on both paths.
	 */
	private static Bitmap loadRotatedBitmap(String imagePath){
		Bitmap result = null;
		try{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int srcWidth = options.outWidth;
			int srcHeight = options.outHeight;
			options.inSampleSize = 4;
			int destWidth = 0;
			int destHeight = 0;

			LogUtils.logError("---doop------", "--- Bitmap createBitmap---srcWidth---"+srcWidth+"---srcHeight---"+srcHeight);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize=1;
			opts.inJustDecodeBounds = false;
			LogUtils.logError("---doop------", "--- Bitmap createBitmap---destWidth---"+destWidth+"---destHeight---"+destHeight);
			opts.outHeight = destHeight;
			opts.outWidth = destWidth;
			opts.inSampleSize = 2;
			result = BitmapFactory.decodeFile(imagePath,opts);
			result = rotateBitmap(readExifRotation(imagePath), result);
		} catch (Exception e) {
			result = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
		}
		return result;
	}

	/**
	 * Draws the whole bitmap through a rotation matrix into a new bitmap, so 90 and 270 swap width
	 * and height. filter false means no smoothing, which right-angle turns do not need. On
	 * OutOfMemoryError it runs garbage collection and finalization, then retries until a bitmap is
	 * created.
	 */
	private static Bitmap rotateBitmap(int digree , Bitmap bitmap){
		Bitmap result = null;
		Matrix matrix = new Matrix();
		matrix.postRotate(digree);
		System.out.println("angle2=" + digree);
		try {
			result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, false);
		} catch (OutOfMemoryError e) {
			while (result == null) {
				System.gc();
				System.runFinalization();
				result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, false);
			}
		}
		return result;
	}
	/**
	 * Creates an empty file with a fresh name in fxq/head on external storage, making the
	 * directory first, and returns its path. If createNewFile throws, it returns a fresh-named
	 * path under headDir that has not been created.
	 */
	private static String newImageFilePath(){
		File destDir = new File(Environment.getExternalStorageDirectory() + "/fxq/head");
		File file = new File(destDir, newFileName());
		File dir = file.getParentFile();
		if (dir == null) {
			return  null;
		}
		dir.mkdirs();
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return  new File(headDir, newFileName()).toString();
		}
		return file.toString();
	}
	
	/**
	 * Saves as JPEG at quality 85; returns null if there is no picture or the file cannot be
	 * opened or written.
	 */
	private static String saveBitmap(Bitmap bmp) {
		if (bmp == null) {
			return null;
		}
		String filepath = newImageFilePath();
		// try-with-resources closes the stream on every path, including when compress or flush
		// fails.
		try (FileOutputStream out = new FileOutputStream(filepath)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
			out.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			filepath = null;
		} catch (IOException e) {
			e.printStackTrace();
			filepath = null;
		}
		
		return filepath;

	}
}
