/*
 * Reads the installed version name from the package manager. Api sends it as the client version
 * when it logs in again.
 */
package appframe.network.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息。
 */
public class UpdateChecker {
    /**
     * 当前安装的版本名，读取失败时为空串。
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string instead of a checked exception.
            return "";
        }
    }
}
