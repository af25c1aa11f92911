/*
 * Draws a CODE_128 barcode into a width by height bitmap, optionally reserving a bottom band for
 * the contents as text. The barcode is encoded into the upper part and copied as black pixels onto
 * a white buffer, and the text is then drawn over the band with a Canvas.
 */
package appframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * 条形码生成（CODE_128）。
 */
public class ZXingUtils {

    /**
     * 生成条形码图片；displayCode 为 true 时在条码下方写出内容。内容为空或无法编码时返回 null。
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (TextUtils.isEmpty(contents)) return null;
        // A quarter of the height goes to the text, e.g. height 200 leaves a 50-pixel band and a
        // 150-pixel barcode.
        int textHeight = displayCode ? height / 4 : 0;
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, width, height - textHeight);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        // Pixels outside the matrix, including the text band, stay white.
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.WHITE;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) pixels[y * width + x] = Color.BLACK;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (displayCode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            // Text size is 80% of the band and the baseline sits 20% of the band above the bottom:
            // with a 50-pixel band, size 40 drawn at y = height - 10, centred on width / 2.
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(contents, width / 2f, height - textHeight * 0.2f, paint);
        }
        return bitmap;
    }
}
