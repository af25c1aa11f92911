package com.torrivio.user.model;

/**
 * 孕期设置本人信息
 */
public class MotherDetailBean {

    public String menstrual;// 末次月经日期
    public String expected_date;// 预产期
    public String for_check_date;// 下次产检日期
    public Boolean if_remind;// 是否提醒
}
