/*
 * Converts between Date and yyyy-MM-dd text and shifts days with Calendar in the device's default
 * time zone; strToDate and getDayBefore parse strictly with the same pattern that dateToStr
 * writes.
 */
package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，统一使用与服务端 clinic_date 相同的 yyyy-MM-dd 格式。
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    public static String dateToStr(Date date) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /**
     * 无法解析时返回 null。
     */
    public static Date strToDate(String str) {
        if (str == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        try {
            return format.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 今天加 days 天。
     */
    public static Date addDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day; a negative days goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 给定日期的前一天。
     */
    public static String getDayBefore(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(strToDate(date));
        // Calendar rolls across month and year edges, so the first day of a month gives the last
        // day of the previous one.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateToStr(calendar.getTime());
    }
}
