/*
 * Action keys for hospital information queries, held as string constants in an interface so any
 * class that names or implements it can use them without an instance.
 */
package com.torrivio.user.actions;

/**
 * 医院信息相关查询 接口
 *
 */

public interface HospitalActions {
    String ACTION_GET_DOCTOR_LIST = "get_doctor_list";              //获取医生列表
    String ACTION_GET_HOSPITAL_INFO = "get_hospital_info";          //获取医院基本信息
    String ACTION_GET_DOCTOR_INFO = "get_doctor_info";              //获取医生详细信息
    String ACTION_GET_DEPARTMENT_INFO = "get_department_info";      //获取科室信息
    String ACTION_GET_DOCTOR_TABLE = "get_doctor_table";            //获取医生出诊信息
    String ACTION_GET_NAVIGATION = "get_navigation";                //获取医院导航信息
    String ACTION_GET_ITEMLIST = "get_itemlist";                    //获取公告消息列表
}
