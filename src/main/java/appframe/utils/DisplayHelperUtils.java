/*
 * Returns the screen width in pixels from the system resources, so no Context is needed.
 */
package appframe.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸工具。
 */
public class DisplayHelperUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
