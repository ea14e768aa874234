/*
 * Holds the process-wide application instance and sets up the network and sharing libraries on
 * start; three native methods return strings from the loaded native library.
 */
package com.telsavan.boss.application;

import android.app.Application;
import android.support.v4.volley.VolleyManager;

import cn.sharesdk.framework.ShareSDK;

public class BossApplication extends Application {

    public native String getBASEURL();

    public native String getBASEIMGURL();

    public native String getXunFanJiImageURL();

    private static BossApplication instance;

    public static BossApplication getInstance() {
        return instance;
    }

    static {
        // Runs when the class loads, before any native method here can be called.
        System.loadLibrary("hello-jni");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        VolleyManager.init(getApplicationContext());
        ShareSDK.initSDK(getApplicationContext());
    }
}
