/*
 * Public-field holder for one satisfaction-survey question and its visit context; question_type
 * selects text, single or multiple choice, and every value, the is_answer flag included, is kept
 * as a String.
 */
package com.torrivio.user.model;

/**
 *  满意度调查
 */
public class SatisfactionBean {

    public String question_type;// 问题类型 0文本 1 单选 2多选
    public String status;
    public String description;// 问题描述
    public String update_time;
    public String visit_type;
    public String his_no;
    public String bus_visit_question;
    public String id;
    public String patient_name;
    public String p;
    public String create_time;
    public String visit_way;
    public String request_url;
    public String pname;
    public String customer_id;
    public String work_id;
    public String is_answer;// 是否回答
    public String paper_id;
    public String hospital_id;
}
