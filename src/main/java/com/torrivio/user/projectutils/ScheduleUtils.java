/*
 * Pads schedule lists so each day from a start date to an end date has exactly one entry, adding
 * placeholder entries for days without one. ensureScheduleListData checks the range, then pads the
 * department's own list and each doctor's list. ensureScheduleListItemData builds each padded list
 * by walking back from the end date and then reversing it.
 */
package com.torrivio.user.projectutils;

import appframe.utils.TimeUtils;

import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 保持排班表数据完整，补齐缺失日期
 */

public class ScheduleUtils {

    /**
     * 保持排班表数据完整，补齐缺失日期
     *
     * @param startTime
     * @param endTime
     * @param bean
     */
    public static void ensureScheduleListData(String startTime, String endTime,
                                              DepartmentScheduleInfoBean bean) {

        Date start = TimeUtils.strToDate(startTime);
        Date end = TimeUtils.strToDate(endTime);
        // Dates that fail to parse, or a range whose end is not after its start, leave the bean
        // unchanged; this also ensures the backward walk below has an earlier start to reach.
        if (start == null || end == null || !start.before(end)) {
            return;
        }

        if (bean == null) {
            return;
        }

        //如果是科室
        if (bean.scheduleSourceList != null && bean.scheduleSourceList.size() > 0) {
            bean.scheduleSourceList = ensureScheduleListItemData(startTime, endTime, bean.scheduleSourceList);
        }

        //如果是医生
        if (bean.doctorList != null && bean.doctorList.size() > 0) {
            int size = bean.doctorList.size();
            for (int index = 0; index < size; index++) {
                List<DepartmentScheduleSourceBean> list = bean.doctorList.get(index).scheduleSourceList;
                if (list != null && list.size() > 0) {
                    bean.doctorList.get(index).scheduleSourceList = ensureScheduleListItemData(startTime, endTime, list);
                }
            }

        }

    }

    /**
     * 补齐排班数据，从结束日期倒推到开始日期，缺失的日期补一条无排班数据
     *
     * @param startTime
     * @param endTime
     * @param list
     * @return
     */
    private static List<DepartmentScheduleSourceBean> ensureScheduleListItemData(String startTime, String endTime, List<DepartmentScheduleSourceBean> list) {
        List<DepartmentScheduleSourceBean> retList = new ArrayList<>();
        int listSize = list.size();
        // The loop stops only when the stepped string equals startTime exactly, so both dates and
        // every clinic_date must use the text format getDayBefore produces. Only the first entry
        // for each date is kept, and entries outside the range are dropped. Example: start day 1,
        // end day 3, list holding only day 2: the loop adds a day 3 placeholder, then day 2's
        // entry, and stops at day 1.
        while (!endTime.equals(startTime)) {
            boolean hasTime = false;
            for (int index = 0; index < listSize; index++) {
                DepartmentScheduleSourceBean bean = list.get(index);
                if (endTime.equals(bean.clinic_date)) {
                    hasTime = true;
                    retList.add(list.get(index));
                    break;
                }
            }
            if (!hasTime) {
                retList.add(new DepartmentScheduleSourceBean(endTime, "0"));
            }

            endTime = TimeUtils.getDayBefore(endTime);
        }

        // The loop exits before handling startTime itself, so the same lookup runs once more to
        // include the first day.
        boolean hasTime = false;
        for (int index = 0; index < listSize; index++) {
            DepartmentScheduleSourceBean bean = list.get(index);
            if (endTime.equals(bean.clinic_date)) {
                hasTime = true;
                retList.add(list.get(index));
                break;
            }
        }
        if (!hasTime) {
            retList.add(new DepartmentScheduleSourceBean(endTime, "0"));
        }
        // Entries were collected latest first; reversing gives ascending order, e.g. [day 1
        // placeholder, day 2 entry, day 3 placeholder].
        Collections.reverse(retList);
        return retList;
    }
}
