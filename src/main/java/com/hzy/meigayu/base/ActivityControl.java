/*
 * Keeps a process-wide list of live activities so that all of them can be finished at once;
 * BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.hzy.meigayu.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityControl {
    private static List<Activity> activities  = new ArrayList<Activity>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        // Only calls finish(); an entry leaves the list when that activity's onDestroy calls
        // remove.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static void remove(Activity activity){
        activities.remove(activity);
    }

    public static void clearAll() {
        activities.clear();
    }

    public static List<Activity> getActivities() {
        return activities;
    }

}
