/*
 * One outpatient timetable row: doctor, department, week day, time and date, all held as plain
 * strings.
 */
package com.torrivio.user.model;

/**
 * 门诊出诊表数据model
 */
public class TableDocModel {

    public String clinic_week;
    public String clinic_time;
    public String doctor_name;
    public String clinic_date;// 就诊日期
    public String department_name;
}
