/*
 * Keeps static registries of open activities so they can be closed together: addActivity and
 * removeActivity maintain the main list, addFlowActivity feeds a separate list, and finishAll or
 * finishFlowAll finish and empty one list each. exit finishes the main list, then ends the
 * process. A static flag also records whether the process has been marked started.
 */
package com.telsavan.boss.application;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseActivityManager {

    public static final LinkedList<Activity> sActivityList = new LinkedList<Activity>();

    private static final List<Activity> flowAction = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        sActivityList.add(activity);
    }

    public static void addFlowActivity(Activity activity) {
        flowAction.add(activity);
    }

    /**
     * 全部退出
     */
    public static void exit(Context context) {
        finishAll();
        System.exit(0);
    }

    public static void finishAll() {
        Iterator<Activity> iterator = sActivityList.iterator();
        while (iterator.hasNext()) {
            iterator.next().finish();
        }
        sActivityList.clear();
    }

    public static void finishFlowAll() {
        Iterator<Activity> iterator = flowAction.iterator();
        while (iterator.hasNext()) {
            iterator.next().finish();
        }
        flowAction.clear();
    }

    /**
     * Starts true in every fresh process, so it reads as killed until setProcessStarted(true) is
     * called.
     */
    private static boolean sProcessKilled = true;

    public static void setProcessStarted(boolean started) {
        sProcessKilled = !started;
    }

    public static boolean isProcessKilled() {
        return sProcessKilled;
    }

    public static void removeActivity(Activity activity) {
        sActivityList.remove(activity);
    }
}
