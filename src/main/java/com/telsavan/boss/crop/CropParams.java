/*
 * Holds the crop limits that CropImageActivity applies: the crop window's aspect ratio as two
 * integers, plus minimum and maximum image sizes in pixels. It is Serializable so it can travel as
 * the "cropParams" intent extra and in saved instance state.
 */
package com.telsavan.boss.crop;

import java.io.Serializable;

public class CropParams  implements Serializable{
	
	private static final long serialVersionUID = 1L;
  /**
   * Both parts are passed as they are to CropImageView.setAspectRatio.
   */
  private int aspectRatioX;//XY比例
  private int  aspectRatioY;
  /**
   * The maximums trigger downsampling in loadBitmap only when both are reached; the minimums
   * reject a source image, and minWidth also rejects a crop.
   */
  private int  maxHeight;//最大分辨率 
  private int   maxWidth;
  private int minHeight;//最小分辨率
  private int minWidth;
  
  /**
   * The parameter order is x, y, minWidth, minHeight, maxWidth, maxHeight, which differs from the
   * field order; no values are checked.
   */
  public CropParams(int aspectRatioX, int aspectRatioY,int minWidth, int minHeight,
  		int maxWidth,int maxHeight ) {
	this.aspectRatioX = aspectRatioX;
	this.aspectRatioY = aspectRatioY;
	this.minWidth = minWidth;
	this.minHeight = minHeight;
	this.maxWidth = maxWidth;
	this.maxHeight = maxHeight;
}
public int getAspectRatioX() {
	return aspectRatioX;
}
public int getAspectRatioY() {
	return aspectRatioY;
}
public int getMaxHeight() {
	return maxHeight;
}
public int getMaxWidth() {
	return maxWidth;
}
public int getMinHeight() {
	return minHeight;
}
public int getMinWidth() {
	return minWidth;
}
public void setAspectRatioX(int aspectRatioX) {
	this.aspectRatioX = aspectRatioX;
}
public void setAspectRatioY(int aspectRatioY) {
	this.aspectRatioY = aspectRatioY;
}
public void setMaxHeight(int maxHeight) {
	this.maxHeight = maxHeight;
}
public void setMaxWidth(int maxWidth) {
	this.maxWidth = maxWidth;
}
public void setMinHeight(int minHeight) {
	this.minHeight = minHeight;
}
public void setMinWidth(int minWidth) {
	this.minWidth = minWidth;
} 
  

}
