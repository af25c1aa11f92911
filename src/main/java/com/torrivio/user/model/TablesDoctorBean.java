/*
 * One timetable entry pairing a doctor's identity and job title with a clinic date, week day and
 * time slot, all as strings.
 */
package com.torrivio.user.model;

/**
 * 出诊表中，包括医生信息及出诊时间
 */
public class TablesDoctorBean {
    public String cli_job_title;
    public String resource_id;
    public String clinic_week;
    public String clinic_time;
    public String doctor_name;
    public String clinic_date;
    public String doctor_id;
    public String doctor_code;
}
