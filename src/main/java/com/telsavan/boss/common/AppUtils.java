/*
 * Static helpers for the rest of the app. They convert dp to pixels and format second-based
 * timestamps and money figures, scaling large amounts to 万 (ten-thousand) units. They also wrap
 * SharedPreferences reads and writes, validate phone numbers, and build a full-screen photo popup.
 * The update path runs as follows: checkUpdate reads a Version stored as JSON under prefs file
 * "version", key "version". If its number is above the installed versionCode, it shows a dialog
 * wired to VersionUpgradeClickListener. startUpdate passes the download url to UpdateAPKService,
 * and cancelUpdate stops that service. fetchUrl is the one instance method, a blocking HTTP GET
 * that hands the response stream to a listener.
 */
package com.telsavan.boss.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.support.v4.volley.VolleyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.R;
import com.telsavan.boss.flash.unit.Version;
import com.telsavan.boss.login.activity.LoginActivity;
import com.telsavan.boss.upload.UpdateAPKService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.http.request.StreamListener;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import uk.co.senab.photoview.PhotoView;

public class AppUtils {

    /**
     * Scales a dp value by the screen density and rounds by adding 0.5 before truncating: density
     * 1.5 and scale 3 give 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int densityScale(Context context, float scale){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        return (int)(density*scale + 0.5f);
    }

    /**
     * Both arguments are Unix seconds, and a null Long throws NullPointerException on unboxing. An
     * end of 0 short-circuits to 0. Otherwise the start is cut to local midnight of its day, the
     * end is subtracted, and the result is divided by 86400 with truncation. Example: start on day
     * D at 15:00 and end at local midnight of day D-2 give 172800 / 86400 = 2.
     */
    public static Long daysBetween(Long starttimeL, Long endtimeL) {
        if(endtimeL == 0) {
            return 0L;
        } else {
            SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd" );
            Date startDate = java.sql.Date.valueOf(sdf.format(starttimeL * 1000));
            // getTime() is in milliseconds, hence the division by 1000 to match the seconds in
            // endtimeL.
            return (startDate.getTime() / 1000 - endtimeL) / (24 * 60 * 60);
        }
    }
    
    /**
     * Divides by 10000 to two places, rounding half-up, and uses the 万 form only when the quotient
     * is over 10. Example: 123456 becomes 12.35, giving "12.35万". 50000 becomes 5.0, so d itself
     * is returned as "50000.0". NaN or infinity makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static String formatWanDouble(double d){
    	
    	BigDecimal bDecimal = new BigDecimal(Double.toString(d));
		BigDecimal bDecimal2 = new BigDecimal(Double.toString(10000));
		double result = bDecimal.divide(bDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
		
		if(result > 10){
			return  result+"万";
		}else{
			return d+"";
		}
    }

    /**
     * Looks up the fixed package name rather than context.getPackageName(). It returns "" when the
     * name is null or empty, and also when the lookup throws, because versionName keeps its
     * initial "".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.telsavan.boss", 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The default for a missing key is a single space, not "". checkUpdate relies on this when it
     * tests length() > 1.
     */
    public static String getPrefString(Context context, String name, String key) {
        SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return settings.getString(key, " ");
    }


    /**
     * Takes Unix seconds, multiplies them into milliseconds and formats the date in the device
     * time zone.
     */
    public static String formatDate(Long dateline) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new java.util.Date(dateline * 1000));
    }

    /**
     * Same rule as formatWanDouble, but the input is parsed as a decimal string, so text that is
     * not numeric throws NumberFormatException. Below the threshold the input string comes back
     * unchanged; for example "50000" stays "50000".
     */
    public static String formatWanString(String p_price){
        BigDecimal bDecimal = new BigDecimal(p_price);
        BigDecimal bDecimal2 = new BigDecimal(Double.toString(10000));
        double result = bDecimal.divide(bDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        if(result > 10){
            return  result+"万";
        }else{
            return p_price;
        }
    }

    public static void showToast(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean result is ignored.
     * putPrefBoolean below does the same.
     */
    public static void putPrefString(Context context, String name, String key, String value) {
        SharedPreferences genSettings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        genSettings.edit().putString(key, value).commit();
    }

    public static void putPrefBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences genSettings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        genSettings.edit().putBoolean(key, value).commit();
    }

    /*WiFi下直接升级，否则先提示会耗费流量*/
    static void confirmUpdate(Version version, Context context) {
        // isWifiEnabled reports whether the WiFi radio is switched on, not whether a WiFi network
        // is connected.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            startUpdate(version, context);
        } else {
            // The button labels are swapped relative to their slots. The positive slot, labelled
            // 取消, has no listener and only dismisses. The negative slot, labelled 确定, starts the
            // upgrade listener. The dialog is not cancelable, so the user must press one of them.
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("检查到新版本")
                    .setMessage(Html.fromHtml("<p>发现您尚未处于WiFi网络环境，下载升级会耗费您的流量。</p><p>您确定要下载并升级吗？</p>"))
                    .setPositiveButton("取消", null)
                    .setNegativeButton("确定",
                            new VersionUpgradeClickListener(version, context))
                    .setCancelable(false).show();
        }
    }

    /**
     * The download address travels to UpdateAPKService as the "url" extra.
     */
    static void startUpdate(Version version, Context context) {
        Toast.makeText(context, "升级版本！", Toast.LENGTH_SHORT).show();
        Intent updateIntent = new Intent(context,
                UpdateAPKService.class);
        updateIntent
                .putExtra("url", version.getVerurl());
        context.startService(updateIntent);
    }


    /** Stops a download of the new version that startUpdate began. */
    static void cancelUpdate(Version version, Context context) {
        // Stops UpdateAPKService whatever the version argument is.
        context.stopService(new Intent(context, UpdateAPKService.class));
    }

    /** The money figures that arrive as numbers, in the form of formatWanString. */
    public static String formatWanString(double d) {
        return formatWanDouble(d);
    }

    /** The money figures that arrive as strings, in the form of formatWanDouble. */
    public static String formatWanDouble(String s) {
        return formatWanString(s);
    }

    /**
     * Builds a full-screen, focusable popup around a PhotoView and starts the image load. It
     * returns the popup without showing it, so the caller must display it.
     */
    public static PopupWindow showPhotoPopup(Context context, String url) {

        PhotoView photoView = new PhotoView(context);
        PopupWindow popupWindow = new PopupWindow(photoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.FadeInOutAnimation);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0xE0000000));
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        if(url.contains("://")){
            VolleyManager.loadImage(url, photoView);
        }else{
            VolleyManager.loadImage("http://"+url, photoView);
        }

        return popupWindow;

    }


    /**
     * Unix seconds to 24-hour HH:mm in the device time zone.
     */
    public static String formatTime(Long dateline) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new java.util.Date(dateline * 1000));
    }

    /**
     * Tells the user the login expired, calls ScreenLockActivity.finishAll(), then opens
     * LoginActivity. The intent carries no new-task flag, so callers should pass an Activity
     * context.
     */
    public static void logoutAndRedirect(Context context) {
        AppUtils.showToast(context,"登录已过期，请重新登录");
        ScreenLockActivity.finishAll();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static boolean getPrefBoolean(Context context, String name, String key) {
        SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }


    /**
     * A null phone throws NullPointerException at trim(), and an input that is empty or only
     * whitespace returns false. Trimming is used only for that check, so surrounding spaces still
     * fail the match. Example: "13912345678" passes, while "16912345678" fails on its second
     * digit.
     */
    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        if(phone.trim().length() == 0){
            return isValid;
        }
        // Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more.
        String expression = "^[1][34578][0-9]{9}$";
        CharSequence inputStr = phone;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if(matcher.matches()) {
            isValid = true;
        }
        return isValid;


    }

    /**
     * Unlike the format helpers, this returns milliseconds, not seconds, for local midnight of a
     * yyyy-[m]m-[d]d string. Any other format throws IllegalArgumentException.
     */
    public static Long dateToMillis(String date) {
        return java.sql.Date.valueOf(date).getTime();
    }


    /**
     * Unix seconds to month, day and 24-hour time in the device time zone.
     */
    public static String formatDateTime(Long dateline) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new java.util.Date(dateline * 1000));
    }


    public static void checkUpdate(final Context context) {
        int curVersionCode = getCurrentVersionCode(context);

        Version version = new Version();
        // The length test skips the single-space default from getPrefString, so parsing runs only
        // when something was stored.
        if(getPrefString(context, "version", "version").length()>1){
            version = JSON.parseObject(getPrefString(context,"version","version"), Version.class);
        }
        // The dialog appears only when a stored version number is above the installed one. 以后再说
        // just dismisses, and 立即升级 hands off to VersionUpgradeClickListener.
        if (version != null
                && curVersionCode < version.getNumber()) {
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("提示")
                    .setMessage(Html.fromHtml(version.getRemark()))
                    .setPositiveButton("以后再说", null)
                    .setNegativeButton("立即升级",
                            new VersionUpgradeClickListener(version, context))
                    .setCancelable(false).show();
        }
    }

    /*得到当前版本号码*/
    private static int getCurrentVersionCode(Context context) {
        // Falls back to 1 when the package is not found. It logs the result on every call, and a
        // null exception message is logged by logError under its fallback tag.
        int curVersionCode;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            curVersionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            curVersionCode = 1;
            LogUtils.logError("update", e.getMessage());
        }
        LogUtils.logError("getCurVersion", " curVersionCode = " + curVersionCode);
        return curVersionCode;
    }

    /*替换缩略图链接*/
    public static String toThumbnailUrl(String url) {
        // Prefixes "s" to each run of digits directly before ".jpg". For example, "x/7/45.jpg"
        // becomes "x/7/s45.jpg", while a name with no digits before ".jpg" is returned unchanged.
        return url.replaceAll("(\\d+\\.jpg)", "s$1");
    }

    /**
     * 网络请求
     */
    @SuppressWarnings("deprecation")
    public void fetchUrl(String url, StreamListener requestListener) {
        InputStream br = null;
        HttpClient http = null;
        try {
            HttpGet httpRequest = new HttpGet(url);
            if (url.startsWith("https://")) {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                BasicHttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params, "UTF-8");
                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);
                http = new DefaultHttpClient(ccm, params);
            } else {
                http = new DefaultHttpClient();
            }
            HttpResponse response = http.execute(httpRequest);
            if (response.getStatusLine().getStatusCode() == 200) {// 注意这里 当你请求的是一个图片的地址的时候，这里要
                // 根据你返回的HttpEntiy来获取流
                br = response.getEntity().getContent();
                if (requestListener != null) {
                    requestListener.onResponse(br);
                }
                // The stream is closed as soon as onResponse returns, so the listener must finish
                // reading it inside that call.
                br.close();
                http.getConnectionManager().shutdown();
            } else {
                String result = EntityUtils.toString(response.getEntity(), "utf-8");
                http.getConnectionManager().shutdown();
                // The error body read above becomes the exception message, which lets callers see
                // the server's reply.
                throw new Throwable(result);
            }
        } catch (Throwable e) {
            // Shuts the connection manager down on every failure path, including when execute
            // itself throws.
            if (http != null) {
                http.getConnectionManager().shutdown();
            }
            // sneakyThrow never returns; the throw keyword here only makes the catch block end
            // abruptly for the language's flow rules.
            throw sneakyThrow(e);
        }
    }

    /*不声明地重新抛出受检异常*/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable, checked or not,
        // propagates as-is.
        throw (T) thrown;
    }

}
