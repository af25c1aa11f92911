/*
 * Wraps one private preferences file opened through the application context, so every instance,
 * whatever Context built it, reads and writes the same keys.
 */
package appframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用唯一的偏好文件，与传入的 Context 无关。
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "torrivio_prefs";
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        // Using the application context keeps a passed Activity from being held by the wrapper.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // A new wrapper is built on each call, but Android returns the same SharedPreferences
        // object for the same file name within a process, so values stay shared.
        return new SharedPreferencesUtils(context);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void clear() {
        // Removes every key in the file, not just those written through this class.
        preferences.edit().clear().apply();
    }
}
