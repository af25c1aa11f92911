package com.torrivio.user.model;

/**
 * 住院就诊（出院）信息
 */
public class PatientOutInfoBean {

    public String serial_number;// 住院流水号
    public String real_name;// 姓名
    public String patient_card;// 就诊卡号
    public String department_name;// 科室名称
    public String hospitalTime;// 入院时间
    public String outHospitalTime;// 出院时间
    public String diagnosis;// 出院诊断
}
