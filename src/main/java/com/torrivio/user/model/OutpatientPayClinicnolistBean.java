package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 门诊号（就诊记录）
 */
public class OutpatientPayClinicnolistBean implements Serializable {

    public String clinic_no;// 门诊号
    public String patient_id;// 就诊人id
    public String patient_card;// 就诊卡号
    public String real_name;// 姓名
    public String department_name;// 科室名称
    public String doctor_name;// 医生姓名
    public String registration_time;// 就诊时间
}
