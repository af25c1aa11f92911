package com.torrivio.user.model;

/**
 * 疾病来源（症状对应的疾病与推荐科室）
 */
public class OutpatientSourceBean {

    public String disease_name;// 疾病名称
    public String disease_desc;// 疾病描述
    public String department_id;// 推荐科室id
    public String department_name;// 推荐科室名称
}
