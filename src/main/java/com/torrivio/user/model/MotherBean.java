package com.torrivio.user.model;

/**
 * 产检项目
 */
public class MotherBean {

    public String check_id;// 产检id
    public String check_week;// 孕周
    public String check_name;// 产检名称
    public String check_content;// 产检内容
}
