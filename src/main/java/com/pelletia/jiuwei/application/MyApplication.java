/*
 * Keeps a static reference to itself from onCreate on, static slots for a radio group and a tab
 * host, and a list of open activities filled by addActivity().
 */
package com.pelletia.jiuwei.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TabHost;


import java.util.ArrayList;
import java.util.List;

import app.util.UmengManager;

/** The application: its context, the stack of open screens and the main tab holders. */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static RadioGroup radioGroup;
    private static TabHost tabHost;
    private final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance() and getContext() return non-null from here on; before
        // onCreate they return null.
        instance = this;
        UmengManager.getInstance().init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public static void setRadioGroup(RadioGroup group) {
        radioGroup = group;
    }

    public static TabHost getTabHost() {
        return tabHost;
    }

    public static void setTabHost(TabHost host) {
        tabHost = host;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Forgets a screen that is closing. */
    public void finishActivity(Activity activity) {
        // Only removes it from the list; finish() is not called here.
        activities.remove(activity);
    }

    /** Closes every open screen of the given class. */
    public void finishActivityByClass(Class<?> cls) {
        // Loops over a copy so that removing from the list inside the loop is allowed; the class
        // must match exactly, so subclass instances stay open.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Closes every open screen. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared in one step after the loop, which walked a copy of the list.
        activities.clear();
    }
}
