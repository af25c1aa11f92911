package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 订单信息
 */
public class OrderInfoBean implements Serializable {

    public String id;// 订单id
    public String trade_no;// 订单号
    public String his_id;// HIS流水号
    public String hospital_id;// 医院id
    public String patient_id;// 就诊人id
    public String real_name;// 姓名
    public String patient_card;// 就诊卡号
    public String department_name;// 科室名称
    public String fee_type;// 费用类型
    public String order_amount;// 金额
    public String data_src;// 订单来源 hisSrc/prepaySrc/subscription/register/eCardPay
    public String order_status;// 订单状态
    public String create_time;// 创建时间
}
