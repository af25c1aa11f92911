package com.torrivio.user.model;

/**
 * 医院收费项目
 */
public class HosChageBean {

    public String item_name;// 项目名称
    public String price;// 单价
    public String unit;// 单位
}
