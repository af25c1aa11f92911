package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 医生列表项
 */
public class DoctorInfoBean implements Serializable {

    public String doctor_id;// 医生id
    public String doctor_name;// 医生姓名
    public String cli_job_title;// 职称
    public String photo;// 头像地址
    public String doctor_specialty;// 擅长
    public String department_id;// 科室id
    public String department_name;// 科室名称
}
