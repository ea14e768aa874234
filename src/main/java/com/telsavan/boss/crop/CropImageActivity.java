/*
 * Lets the user crop one image file, named by the "path" intent extra, under the size and aspect
 * limits in a "cropParams" extra, and returns the saved crop's file path. onCreate reads the
 * extras, decodes the file through loadBitmap and hands the result to the crop view through
 * showBitmap. loadBitmap rejects images under the minimum, downsamples large ones and applies the
 * EXIF rotation. The buttons rotate the view by quarter turns, cancel, or confirm; confirming
 * checks the crop width, writes a JPEG through saveBitmap and sets RESULT_OK with its path.
 * ReloadImageListener and ProgressHandler share the sourceBitmap, progressBar and handler fields.
 */
package com.telsavan.boss.crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.telsavan.boss.R;
import com.telsavan.boss.common.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends Activity implements View.OnClickListener {
	
	 private static File externalStorageDir = Environment.getExternalStorageDirectory();
	 /**
	  * Fallback directory for output files, used only when the file under the primary directory
	  * cannot be created.
	  */
	 private static File headDir = new File(externalStorageDir, "/head/");
	 
	 private CropImageView cropImageView;
	 private Button confirmButton;
	 private Button cancelButton;
	 private Button rotateLeftButton;
	 private Button rotateRightButton;
	 /**
	  * Package-visible so ProgressHandler can toggle it; onCreate adds it over the layout as its
	  * last step, and it starts invisible.
	  */
	 ProgressBar progressBar; 
	 
	 private CropParams cropParams;
	 
	 /**
	  * Placeholder until onCreate replaces it with the "path" intent extra, the file that gets
	  * decoded.
	  */
	 private String path = "CropImageActivity";
	 /**
	  * Sending what=2000 shows the progress bar and what=2001 hides it, also dropping any 2000
	  * still queued.
	  */
	 Handler handler = new ProgressHandler(this);
	 /**
	  * Rotated, possibly downsampled image from loadBitmap; ReloadImageListener redisplays it
	  * after a rejected crop, and onStop clears it.
	  */
	 Bitmap sourceBitmap;
	 
	 /**
	  * Returns null when the image is smaller than the minimum size or when any step throws. In
	  * the first case it also shows a dialog whose button finishes the activity, in the second a
	  * toast.
	  */
	 private Bitmap loadBitmap(String pathString) {// 从path路径获取bitmap
	        BitmapFactory.Options opts = null;
	        try {
	            opts = new BitmapFactory.Options();
	            // The first pass only reads the dimensions into opts, without allocating pixels.
	            opts.inJustDecodeBounds = true;
	            BitmapFactory.decodeFile(pathString, opts);
	            int srcWidth = opts.outWidth;// 获取图片的原始宽度
	            int srcHeight = opts.outHeight;// 获取图片原始高度
	            LogUtils.logError("---doop------", "--- Bitmap createBitmap---srcWidth---" + srcWidth+"---srcHeight---"+srcHeight);
	            // 计算采样比例
	            int destWidth = srcWidth;
	            int destHeight = srcHeight;
	            // Either side below its minimum rejects the image; onCreate then finishes the
	            // activity because null comes back.
	            if((srcHeight<cropParams.getMinHeight() || srcWidth<cropParams.getMinWidth())){
	            	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	            	builder.create();
	            	builder.setTitle("图片分辨率太小不符合规则");
	            	builder.setPositiveButton("确定",new FinishClickListener(this) );
	            	builder.create().show();
	    			Toast.makeText(this, "图片分辨率太小不符合规则", Toast.LENGTH_SHORT).show();
	    			return null;
	            }
	            double ratio = 0.0;// 默认不采样
	            // Downsampling happens only when both sides reach their maximum; 1300x1000 against
	            // 1200x1200 is decoded at full size with ratio 0.
	            if (srcWidth >= cropParams.getMaxWidth()&& srcHeight>=cropParams.getMaxHeight()) {// 如果超过指定大小的话就开始计算采样比例
	               
	            	// The shorter side is pinned to its maximum and the other keeps the
	            	// proportion: 4000x3000 against 1200x1200 gives ratio 2.5 and a 1600x1200
	            	// target.
	            	if (srcWidth>srcHeight) {// 如果宽度大的话根据高度固定大小缩放
	                    ratio =(double) srcHeight/(double)cropParams.getMaxHeight() ;// 获取缩放比例	
	                    destHeight = cropParams.getMaxHeight();// 获取缩放后图片高度
	                    destWidth = (int) (srcWidth / ratio);// 获取缩放后图片宽度
	                } else {// 如果高度高的话根据宽度固定大小缩放
	                    ratio = (double) srcWidth/(double)cropParams.getMaxWidth();
	                    destWidth = cropParams.getMaxWidth();
	                    destHeight = (int) (srcHeight / ratio);
	                }
	            	
	            }
	            opts = new BitmapFactory.Options();
	            // The ratio is truncated and then incremented, so 2.5 becomes a sample size of 3,
	            // and the unscaled case 0 becomes 1 (no subsampling).
	            opts.inSampleSize = (int) ratio + 1;// 设置缩放比例
	            opts.inJustDecodeBounds = false;// 开始读入图片，此时把options.inJustDecodeBounds 设回false
	            LogUtils.logError("---doop------", "--- Bitmap createBitmap---destWidth---" + destWidth+"---destHeight---"+destHeight);
	            opts.outHeight = destHeight;
	            opts.outWidth = destWidth;
	            // Orientation is stored in the file's EXIF data, not in the decoded pixels, so it
	            // is read from the path separately.
	            int rotation = readExifRotation(pathString);
	            // This local shadows the field; the field only receives the rotated copy returned
	            // below, through onCreate.
	            Bitmap sourceBitmap = BitmapFactory.decodeFile(pathString, opts);
	  
	            Matrix m = new Matrix();
	            m.postRotate(rotation);
	            System.out.println("angle2=" + rotation);
	            // With a non-zero rotation this yields a new bitmap, and 90 or 270 degrees swap
	            // its width and height.
	            return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, true);
			} catch (Exception e) {
				// Any failure while decoding or rotating ends up here, including a null bitmap
				// reaching getWidth above.
				Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			}
	        return null;
	    }
	 
	 /**
	  * Builds the name from the current time in milliseconds followed by "mm.jpg".
	  */
	 private static String generateFileName() {
	        return String.valueOf(System.currentTimeMillis()) + "mm" + ".jpg";
	    }
	 
	 
	 
	 /**
	  * Loads the bitmap into the crop view and locks the crop window to the CropParams aspect
	  * ratio; ReloadImageListener calls it again to reset the view after a rejected crop.
	  */
	 void showBitmap(Bitmap bitmap){
		 
		 cropImageView.setImageBitmap(bitmap);
		 cropImageView.setFixedAspectRatio(true);
		 cropImageView.setAspectRatio(cropParams.getAspectRatioX(), cropParams.getAspectRatioY());
		 cropImageView.setGuidelines(1);

	 }
	 /**
	  * Maps the EXIF orientation tag to degrees for Matrix.postRotate; a read failure or any other
	  * orientation value, such as a mirrored one, yields 0.
	  */
	 private static int readExifRotation(String filepath) {
	        ExifInterface exif;
	        int orientation = ExifInterface.ORIENTATION_NORMAL;
	        try {
	            exif = new ExifInterface(filepath);
	            orientation = exif.getAttributeInt(
	                    ExifInterface.TAG_ORIENTATION,
	                    ExifInterface.ORIENTATION_NORMAL);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }

	        int rotate = 0;
	        switch (orientation) {
	        case ExifInterface.ORIENTATION_NORMAL:
	            rotate = 0;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_90:
	            rotate = 90;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            rotate = 180;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_270:
	            rotate = 270;
	            break;
	        default:
	            break;
	        }

	        return rotate;
	    }
	 
	 /**
	  * Creates the directory and an empty file under fxq/head on external storage and returns the
	  * file's path. If creating the file throws, it returns a path under headDir instead, without
	  * creating anything there. It returns null when the file has no parent.
	  */
	 private static String createOutputPath() {
		 String dirPath = Environment.getExternalStorageDirectory()+"/fxq/head";
		 File outputFile = new File(dirPath,
         generateFileName());
	        File dir = outputFile.getParentFile();
	        String outputPath = null;
	        if (dir != null) {
	            dir.mkdirs();
	            try{
	            	 outputFile.createNewFile();
	            	 outputPath = outputFile.toString();
	            }catch ( IOException e) {
	                e.printStackTrace();
	              return  new File(CropImageActivity.headDir, generateFileName()).toString();
	            }

	        }else{
	            outputPath = null;
	        }
	        
	        return outputPath;
	    }
	 /**
	  * Writes the bitmap as a JPEG at quality 70 to a fresh path from createOutputPath and returns
	  * that path, or null if opening or writing the stream fails; try-with-resources closes the
	  * stream either way.
	  */
	 private static String saveBitmap(Bitmap bitmap) {
	        String outputPath = createOutputPath();
	        try (FileOutputStream fos = new FileOutputStream(outputPath)) {
	            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
	            fos.flush();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	            outputPath = null;
	        } catch (IOException e) {
	            e.printStackTrace();
	            outputPath = null;
	        }

	        return outputPath;
	    }

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		// Each button turns the image a quarter turn; 270 degrees one way is the same as 90 the
		// other.
		case R.id.crop_image_rotate_right:
			cropImageView.rotateImage(90);
			
			break;
		case R.id.crop_image_rotate_left:
			cropImageView.rotateImage(270);
			break;
		case R.id.crop_image_btn_finish:
			RectF cropRect = cropImageView.getActualCropRect(); 
			LogUtils.logError("---doop------", "---RectF cropRect = cropImageView.getActualCropRect();---"+cropRect.left+"---"+cropRect.right);
			// Only the crop's width is checked, against minWidth. On failure the dialog's button
			// redisplays sourceBitmap via ReloadImageListener, and the activity stays open.
			if(((cropRect.right-cropRect.left)<cropParams.getMinWidth())){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
            	builder.create();
            	builder.setTitle("因截图分辨率太小不符合规则");
            	builder.setPositiveButton("确定",new ReloadImageListener(this) );
            	builder.create().show();
            	cropImageView.rotateImage(270);
        		break;
			}
			 // path is null if saving failed; the caller receives it under the "path" extra either
			 // way.
			 String path = saveBitmap(cropImageView.getCroppedImage());
            Intent it = new Intent();
            it.putExtra("path", path);
            setResult(RESULT_OK, it);
            finish();
			break;
		
		case R.id.crop_image_btn_cancel:
			finish();
			break;
		}
	}
			
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.activity_crop_image);
	        
	        // The fallback below is a 14:14 ratio with a 1x1 minimum and a 1200x1200 maximum, in
	        // the constructor's x, y, minWidth, minHeight, maxWidth, maxHeight order.
	        cropParams = (CropParams) getIntent().getExtras().getSerializable("cropParams");
	        if(cropParams==null){
	        	cropParams = new CropParams(14, 14, 1, 1, 1200, 1200);
	        }
	        DisplayMetrics metrix = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrix);
			int widthPixels = metrix.widthPixels;
			int heightPixels = metrix.heightPixels;
			
			path = getIntent().getStringExtra("path"); 
	 
	        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
	        confirmButton = (Button) findViewById(R.id.crop_image_btn_finish);
	        cancelButton = (Button) findViewById(R.id.crop_image_btn_cancel);
	        rotateLeftButton = (Button) findViewById(R.id.crop_image_rotate_left);
	        rotateRightButton = (Button) findViewById(R.id.crop_image_rotate_right);
	        
	        confirmButton.setOnClickListener(this);
	        cancelButton.setOnClickListener(this);
	        rotateLeftButton.setOnClickListener(this);
	        rotateRightButton.setOnClickListener(this);
	 
	        // A null result from loadBitmap has already shown its own dialog or toast, so the
	        // activity just finishes.
	        try {
	              sourceBitmap = loadBitmap(path);
	              if(sourceBitmap==null)	finish();
	              else showBitmap(sourceBitmap);
	        } catch (Exception e) {
	            Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
	            finish();
	        }
	        // The spinner is overlaid, centered, on the existing layout and stays hidden until
	        // ProgressHandler receives 2000.
	        progressBar = new ProgressBar(this);
	   	 	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
		    addContentView(progressBar, lp);
			progressBar.setVisibility(View.INVISIBLE);
	        
	 }
	 
	/**
	 * This runs after onCreate, so restored params replace the ones just read from the intent.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cropParams=(CropParams)savedInstanceState.getSerializable("cropParams");
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("cropParams", cropParams);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only clears the field reference; the bitmap itself is not recycled.
		if(sourceBitmap!=null)sourceBitmap = null;
	}
    

}
