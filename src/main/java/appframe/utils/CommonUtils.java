/*
 * Stateless helpers that validate phone numbers and amounts, mask the middle of a string, colour a
 * range of text and shorten text with an ellipsis to fit a width budget.
 */
package appframe.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 常用字符串工具。
 */
public class CommonUtils {

    /**
     * 手机号：1 开头，第二位 3/5/7/8，共 11 位。
     */
    public static boolean isMobileNum(String mobile) {
        // Example: 13000000000 matches, 12000000000 fails on the second digit, and a 10-digit
        // number fails on length.
        return mobile != null && mobile.matches("^[1][3578][0-9]{9}$");
    }

    /**
     * 金额格式：非负数，最多两位小数。
     */
    public static boolean isTotleAmt(String amount) {
        // Leading zeros are rejected: 0.5 and 12.34 pass, while 012, 1. and 1.234 fail.
        return amount != null && amount.matches("^(0|[1-9][0-9]*)(\\.[0-9]{1,2})?$");
    }

    /**
     * 保留首尾各若干字符，中间用 * 代替。
     */
    public static String hideMiddleString(String s, int keepHead, int keepTail) {
        // A null string, or one no longer than keepHead plus keepTail, comes back unchanged.
        if (s == null || s.length() <= keepHead + keepTail) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, keepHead));
        // Example: for "abcdefgh" with 2 and 3, it keeps "ab", adds stars for indexes 2 to 4, then
        // appends "fgh", giving "ab***fgh".
        for (int i = keepHead; i < s.length() - keepTail; i++) sb.append('*');
        return sb.append(s.substring(s.length() - keepTail)).toString();
    }

    /**
     * 身份证号只显示前 3 位和后 4 位。
     */
    public static String getHiddenIdCardString(String idCard) {
        // An 18-character number becomes its first 3 characters, 11 stars and its last 4
        // characters.
        return hideMiddleString(idCard, 3, 4);
    }

    /**
     * 把 [start, end) 的文字设为指定颜色。
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        // An out-of-range or empty range leaves the text uncoloured instead of throwing.
        if (start >= 0 && end <= text.length() && start < end) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 把文字截到最多 maxLines 行（每行宽 maxWidth），最后一行留出 reserveWidth 给“更多”箭头。
     */
    public static String getShowMoreSubString(TextView tv, String text, float maxWidth, int maxLines, float reserveWidth) {
        if (TextUtils.isEmpty(text) || maxWidth <= 0) return text;
        Paint paint = tv.getPaint();
        // Example: a width of 100 over 2 lines with 20 reserved leaves 180 pixels for the whole
        // string.
        float available = maxWidth * maxLines - reserveWidth;
        if (paint.measureText(text) <= available) return text;
        // Drops one character at a time from the end until the text plus "..." fits, so at worst
        // only "..." remains.
        int end = text.length();
        while (end > 0 && paint.measureText(text.substring(0, end) + "...") > available) end--;
        return text.substring(0, end) + "...";
    }
}
