/*
 * Writes to Logcat: d logs under one fixed tag and only when ProjectConfig.isDebug() is true,
 * while i always logs under the caller's tag.
 */
package appframe.utils;

import android.util.Log;

import appframe.ProjectConfig;

/**
 * 日志工具，只在调试版输出调试日志。
 */
public class LogUtils {
    private static final String TAG = "torrivio";

    public static void d(String msg) {
        if (ProjectConfig.isDebug()) Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
