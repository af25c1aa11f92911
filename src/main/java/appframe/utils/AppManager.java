/*
 * Keeps one app-wide stack of activities. addActivity and removeActivity track entries, and
 * finishActivity also calls finish on an activity that is not already finishing.
 */
package appframe.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的页面栈。
 */
public class AppManager {
    /**
     * Created eagerly when the class loads, so every caller shares this one stack.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity that was never added is simply ignored.
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        // Skipping an activity that is already finishing avoids calling finish on it twice.
        if (!activity.isFinishing()) activity.finish();
    }
}
