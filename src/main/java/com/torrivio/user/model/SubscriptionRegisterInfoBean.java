/*
 * Serializable holder for one appointment or registration record, combining doctor, department,
 * patient, schedule and payment details so the whole record can travel between screens as one
 * object. Every field is a public String except isPay and isTransfer, which are Boolean objects.
 */
package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 预约挂号详情
 */
public class SubscriptionRegisterInfoBean implements Serializable{
    public String registration_time;
    public String sub_diagnostic_fee;
    public String real_name;
    public String visit_time;
    public String clinic_week;
    public String id;
    public String update_date;
    public String department_id;
    public String doctor_id;
    public String status;
    public String photo;
    public String customer_id;
    public String cancel_time;
    public String his_id;
    public String clinic_type;
    public String department_name;
    public String subscription_id;
    public String id_card;
    public String sub_time_quantum;
    public String registration_type;
    public String hospital_id;
    public String type;
    public String schedule_id;
    public String create_date;
    public String  clinic_time_quantum;// 时间段 上午 、 下午、 夜间
    public String  doctor_name;
    public String  hospital_name;
    public String  reg_status;// 状态

    public String clinic_date;
    public String tel;
    public String patient_gender;
    public String patient_card;// 就诊卡号
    public String doctor_code;
    public String patient_id;
    public String patient_birthday;
    public String  department_code;
    public String  clinic_time;

    public String patient_phone;// 联系电话
    /**
     * Boxed Boolean, like isTransfer, so it is null when never set; unboxing a null value throws
     * NullPointerException, so test it with Boolean.TRUE.equals instead.
     */
    public Boolean isPay;// 是否缴费
    public Boolean isTransfer;// 是否转诊
    public String  register_id;// 预约挂号编号

    public String  department_category_name;// 科室名称
    public String  department_address;// 科室地址
    public String  department_logo;// 科室logo
    public String  registration_date;// 就诊日期
    public String  registration_address;// 挂号地址

    public String  data_from; // 数据来源
    public String  hospital_addr;
}
