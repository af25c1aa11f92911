package com.torrivio.user.model;

/**
 * 科室详情介绍
 */
public class DepartmentDetailInfo {

    public String department_id;// 科室id
    public String department_name;// 科室名称
    public String department_address;// 科室地址
    public String department_feature;// 科室特色
    public String department_summary;// 科室简介
    public String dep_phone;// 科室咨询电话
}
