/*
 * Requests runtime permissions and hands the outcome to annotated methods through reflection.
 * requestCallPhonePermission either calls the granted handlers at once or asks the system. The
 * activity must then pass the system's answer to onRequestPermissionsResult, which decides between
 * granted and denied. It then calls, with no arguments, each public method on the target whose
 * matching annotation carries the same request code.
 */
package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 运行时权限：申请结果交给目标上用 @PermissionGranted / @PermissionDenied 标注的方法。
 */
public class PermissionManager {
    /**
     * The request code that the annotations' requestCode values are compared against.
     */
    public static final int REQUEST_CALL_PHONE = 2;

    /**
     * 申请拨号权限；已获准时直接调用获准方法。
     */
    public static void requestCallPhonePermission(Activity activity) {
        String permission = Manifest.permission.CALL_PHONE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            invoke(activity, PermissionGranted.class, REQUEST_CALL_PHONE);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CALL_PHONE);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android delivers when a request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        // Every permission must be granted, because a single refusal marks the whole request as
        // denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        invoke(target, granted ? PermissionGranted.class : PermissionDenied.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // getMethods lists only public methods, inherited ones included, so a handler must be
        // public to be found.
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) continue;
            // Only the two annotation types passed by this class reach this point, so the cast
            // follows the type that was found.
            int code = annotation instanceof PermissionGranted
                    ? ((PermissionGranted) annotation).requestCode()
                    : ((PermissionDenied) annotation).requestCode();
            // Every handler whose code matches is run, not just the first one.
            if (code != requestCode) continue;
            try {
                method.invoke(target);
            } catch (Exception e) {
                // Calling a handler that takes parameters, or one that throws, ends in a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }
}
