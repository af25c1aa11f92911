package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 可用就诊时间
 */

public class VisitTimeBean implements Serializable {

    /**
     * Flags here are string codes such as "1" and "0"; compare them with equals. Implements
     * Serializable, so new fields must be serializable.
     */
    public String hava_no;// 1:有号 0:无号
    public String clinic_time;// 1 上午 2下午
    public String department_code;
    public String department_name;
    public String source_no;//号源号
    public String source_order;// 可代表时间段 如上午第一次就诊为1
    public String visit_time;// 时间：上午8:00
    public String clinic_date;// 就诊日期
    public String doctor_code;// 医生code
    public String source_type;// 分时预约 1为分时预约，可取号出院序号，为0不限号，不能出具体时间,预约提示请到院确定
}
