package com.torrivio.user.model;

/**
 * 体检总检结果
 */
public class PhysicalResultBean {

    public String medical_no;// 体检号
    public String real_name;// 姓名
    public String gender;// 性别
    public String age;// 年龄
    public String exam_date;// 体检日期
    public String summary;// 总检结论
    public String advice;// 建议
}
