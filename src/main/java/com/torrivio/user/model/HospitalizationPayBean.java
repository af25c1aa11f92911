package com.torrivio.user.model;

/**
 * 住院预缴费信息
 */
public class HospitalizationPayBean {

    public String totle_amt;// 预缴总额
    public String used_amt;// 已用金额
    public String remain_amt;// 剩余金额
}
