/*
 * One response shape serves two requests: department search fills the department and clinic lists,
 * and department schedules fill doctors and daily availability.
 */
package com.torrivio.user.model;

import java.util.List;

/**
 * 科室排班信息，也是搜索结果
 */
public class DepartmentScheduleInfoBean {

    public List<DepartmentDetailInfo> departmentList;// 搜索结果：科室
    public List<DepartmentDetailInfo> clinicList;// 搜索结果：诊室
    public List<DepartmentDoctorScheduleInfoBean> doctorList;// 医生排班列表
    public List<DepartmentScheduleSourceBean> scheduleSourceList;// 科室每日号源
}
