/*
 * Availability of one clinic day; getClinicWeekDay turns its date into a weekday label.
 */
package com.torrivio.user.model;

import appframe.utils.TimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 某天的号源情况
 */
public class DepartmentScheduleSourceBean implements Serializable {

    /**
     * Sunday comes first because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
     */
    public static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};// 下标 DAY_OF_WEEK - 1

    public String clinic_date;// 就诊日期 yyyy-MM-dd
    public String has_num;// 1:有号 0:无号

    public DepartmentScheduleSourceBean() {
    }

    public DepartmentScheduleSourceBean(String clinic_date, String has_num) {
        this.clinic_date = clinic_date;
        this.has_num = has_num;
    }

    /**
     * clinic_date 对应的星期，如 "周一"；日期无法解析时返回空串
     */
    public String getClinicWeekDay() {
        Date date = TimeUtils.strToDate(clinic_date);
        if (date == null) {
            return "";
        }
        // The weekday is worked out in the device's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: a date that falls on a Monday gives DAY_OF_WEEK 2, so index 1, "周一".
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
