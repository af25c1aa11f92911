/*
 * Serializable id and name pair for one second-level department.
 */
package com.torrivio.user.model;

import java.io.Serializable;

/**
 * 科室（二级科室）
 */
public class DepartmentInfoBean implements Serializable {

    public String department_id;// 科室id
    public String department_name;// 科室名称
}
