package com.torrivio.user.model;

/**
 *  医院官网数据
 *
 */
public class WebsiteHospitalInfoBean {

    public String hospital_logo;
    public String tel;
    public String number_addr;
    public String update_date;
    public String hospital_summary;
    public String hospital_addr;
    /**
     * Coordinates are strings and must be parsed before use as numbers.
     */
    public String longitude;
    public String hospital_id;
    public String province;
    public String latitude;
    /**
     * Boxed Boolean, null until set; unboxing a null throws NullPointerException.
     */
    public Boolean is_med_platform;
    public String hospital_name;
    public String fax;
    public String hospital_addr2;
    public Boolean is_submch;
    public String characteristic;
    public String create_date;
    public String hospital_level;
    public String city;
    public String hospital_traffic;
    public String website;
}
