/*
 * One node of a two-level department tree, nesting its second-level departments.
 */
package com.torrivio.user.model;

import java.util.List;

/**
 * 科室分类（一级科室）
 */
public class DepartmentCategory {

    public String department_category_id;// 分类id
    public String department_category_name;// 分类名称
    public List<DepartmentInfoBean> departmentList;// 二级科室列表
}
