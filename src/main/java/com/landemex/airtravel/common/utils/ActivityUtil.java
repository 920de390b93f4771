/*
 * Tracks live activities in one static list. Screens must add themselves and remove themselves,
 * for example in onCreate and onDestroy. The queries and the bulk finishes only see activities
 * registered this way.
 */
package com.landemex.airtravel.common.utils;

import android.app.Activity;

import com.landemex.airtravel.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity
 */
public class ActivityUtil {
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static boolean isAlive(Class<? extends Activity> clazz) {
        for (Activity activity : activities) {
            // isInstance also matches subclasses of clazz.
            if (clazz.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public static void finishAll() {
        // Loops over a copy, so the loop is unaffected if removeActivity changes the list
        // meanwhile.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭除首页外的所有页面
     */
    public static void finishAllActivityWithoutMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
