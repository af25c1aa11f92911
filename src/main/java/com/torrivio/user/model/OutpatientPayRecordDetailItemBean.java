package com.torrivio.user.model;

/**
 * 费用明细项
 */
public class OutpatientPayRecordDetailItemBean {

    public String item_name;// 项目名称
    public String price;// 单价
    public String num;// 数量
    public String unit;// 单位
    public String amount;// 金额
}
