package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 门诊待缴费项
 */
public class OutpatientPayItemBean implements Serializable {

    public String his_id;// HIS流水号
    public String fee_type;// 费用类型
    public String order_amount;// 金额
    public String update_time;// 开单时间
    public String patient_card;// 就诊卡号
}
