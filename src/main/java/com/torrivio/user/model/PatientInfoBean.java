package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 就诊人信息
 */
public class PatientInfoBean implements Serializable {

    public String patient_id;// 就诊人id
    public String real_name;// 姓名
    public String relationship;// 关系
    public String id_card;// 身份证号
    public String patient_card;// 就诊卡号
    public String phone;// 手机号
    public String serial_number;// 住院流水号
    public boolean is_default;// 是否默认就诊人
}
