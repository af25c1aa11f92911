/*
 * Groups one department's id, name and code with list, its TablesDoctorBean timetable entries;
 * list is null unless assigned.
 */
package com.torrivio.user.model;

import java.util.List;

/**
 * 根据科室id查询出诊表
 */
public class TablesByDeptBean {

    public String department_id;
    public String department_name;
    public String department_code;

    public List<TablesDoctorBean> list;

}
