package com.torrivio.user.model;

/**
 * 医生详情介绍
 */
public class DoctorDetailInfo {

    public String doctor_id;// 医生id
    public String doctor_name;// 医生姓名
    public String cli_job_title;// 职称
    public String photo;// 头像地址
    public String department_id;// 科室id
    public String department_name;// 科室名称
    public String doctor_specialty;// 擅长
    public String doctor_summary;// 医生简介
}
