package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 医生某天的出诊时段
 */
public class DepartmentCommonScheduleDetailBean implements Serializable {

    public String schedule_id;// 号源（排班）id
    public String clinic_date;// 就诊日期 yyyy-MM-dd
    public String clinic_time;// 1 上午 2下午
    public String money;// 挂号费
    public String clinic_fee;// 诊查费，money为空时使用
}
