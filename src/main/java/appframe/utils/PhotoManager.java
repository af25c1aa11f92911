/*
 * Picks where avatar photos go: the camera shot lives in a photo folder under the internal cache
 * and is shared through FileProvider, while the crop result goes to the external cache, falling
 * back to that internal folder.
 */
package appframe.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.torrivio.user.app.MyApplication;

import java.io.File;

/**
 * 头像拍照和裁剪的输出位置。
 */
public class PhotoManager {
    private static File photoDir(Context context) {
        File dir = new File(context.getCacheDir(), "photo");
        dir.mkdirs();
        return dir;
    }

    /**
     * 相机输出：Android 7.0 起经 FileProvider 给出 content Uri。
     */
    public static Uri createSaveCameraPhotoUriAboveN(Context context) {
        // The file name is fixed, so each new camera shot overwrites the previous one.
        File file = new File(photoDir(context), "camera.jpg");
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 裁剪输出：外部缓存目录中的 file Uri（裁剪程序要能写入），以便读取其路径上传。
     */
    public static Uri createCropOutputUri(String name) {
        File dir = MyApplication.getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable.
        if (dir == null) dir = photoDir(MyApplication.getInstance());
        // For name "avatar" this is avatar_crop.png in the chosen folder.
        return Uri.fromFile(new File(dir, name + "_crop.png"));
    }
}
