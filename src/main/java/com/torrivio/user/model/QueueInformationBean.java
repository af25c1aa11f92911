package com.torrivio.user.model;

/**
 * 科室当前排队信息
 */
public class QueueInformationBean {

    public String doctor_name;// 医生姓名
    public String clinic_room;// 诊室
    public String current_num;// 当前就诊号
    public String wait_num;// 等候人数
}
