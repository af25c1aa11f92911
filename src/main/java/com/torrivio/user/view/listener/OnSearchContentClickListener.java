/*
 * Search-result callbacks split by row kind. Department and clinic rows both pass a
 * DepartmentDetailInfo, while schedule taps pass the doctor's schedule bean and an index into it.
 */
package com.torrivio.user.view.listener;

import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;

/**
 * 搜索结果：科室、诊室、医生排班
 */
public interface OnSearchContentClickListener {
    void onDepartmentItemClick(int position, DepartmentDetailInfo bean);

    void onClinicItemClick(int position, DepartmentDetailInfo bean);

    /**
     * position 为 doctorsBean.scheduleSourceList 中的下标
     */
    void onDoctorScheduleClick(int position, DepartmentDoctorScheduleInfoBean doctorsBean);
}
