/*
 * Serializable doctor entry in a schedule response; it combines profile fields with daily
 * availability and the sessions of one day.
 */
package com.torrivio.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * 医生排班信息
 */
public class DepartmentDoctorScheduleInfoBean implements Serializable {

    public String doctor_id;// 医生id
    public String doctor_code;// 医生code
    public String doctor_name;// 医生姓名
    public String cli_job_title;// 职称
    public String photo;// 头像地址
    public String doctor_specialty;// 擅长
    public String department_name;// 科室名称
    /**
     * Each element's has_num flags whether that date still has slots.
     */
    public List<DepartmentScheduleSourceBean> scheduleSourceList;// 每日号源
    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;// 当天出诊时段

    public boolean shouldEllipsisSpecialty;// 界面状态：擅长是否折叠，非接口字段
}
