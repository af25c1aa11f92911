package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 住院费用记录
 */
public class PatientExpenseBean implements Serializable {

    public String hospitalTime;// 入院时间 yyyy-MM-dd HH:mm:ss
    public String outHospitalTime;// 出院时间，在院为空串
    public String totalAmount;// 总费用
}
