/*
 * Action keys for patient payments, inspection reports, queue reminders, in-hospital checks and
 * outpatient lookups. Each is a plain string, so the value alone tells one action from another.
 * Two constants given equal values could not be told apart by a receiver that compares the
 * strings.
 */
package com.torrivio.user.actions;

/**
 * 患者信息相关、检查报告查询 接口
 *
 */

public interface PatientActions {
    String ACTION_GET_PAYED_INFO = "get_payed";                     //获取患者指定自费类型 已缴费信息
    String ACTION_GET_UNPAYED_INFO = "get_unpayed";                 //获取患者指定自费类型 未缴费信息
    String ACTION_GET_PAYED_DETAIL_INFO = "get_payed_detail";           //获取患者住院十条缴费明细信息
    String ACTION_GET_HOSPAYED_INFO = "get_hos_payed";              //获取患者十条住院已缴费信息
    String ACTION_GET_UNPAYED_HOS_INFO = "get_unpayed_hos";         //获取患者十条住院未缴费信息
    String ACTION_GET_REPORT_HOS_INFO = "get_report";
    /**
     * This value differs from the "get_report_detail" of ACTION_GET_REPORT_PHLIST_DETAIL by one
     * final character. That makes them two distinct keys, and changing either value to match the
     * other would merge the two actions.
     */
    String ACTION_GET_REPORT_DETAIL_INFO = "get_report_detai";
    String ACTION_SHOW_PATIENT_INFO = "show_patient";               //挂号预约友好提醒
    String ACTION_GET_PATIENT_INFO = "get_patient";                 //根据patient_id 获取指定患者信息
    String ACTION_GET_PART_LIST = "get_part_list";
    String ACTION_GET_REPORT_PHLIST_INFO = "get_report_phlist";         //获取ph列表
    String ACTION_GET_REPORT_PHLIST_MAIN = "get_report_main";           //获取ph主检查标准信息
    String ACTION_GET_REPORT_PHLIST_DETAIL = "get_report_detail";           //获取ph检查详细信息
    String ACTION_GET_UNPAYED_INFOS = "get_unpayed_infos";              //获取患者十条门诊未缴费信息
    String ACTION_QUERY_PATIENT_GROUP = "query_patient_group";          //查询绑定患者分组
    String ACTION_SURVEY_MYQA = "action_survey_myqa";                   //问卷调查
    String ACTION_GET_QUEUE_REMINDRECORD = "get_queue_remindrecord";    //查询排队提醒记录
    String ACTION_ADD_QUEUE_REMINDRECORD = "add_queue_remindrecord";    //添加排队提醒记录
    String ACTION_DELETE_QUEUE_REMINDRECORD = "delete_queue_remindrecord";//取消排队提醒记录
    String ACTION_UPDATE_QUEUE_REMINDRECORD = "update_queue_remindrecord";//更新排队提醒记录

    String ACTION_GET_CLINICNOLIST = "get_clinicnolist";                //根据科室编码查询医院科室编码

    String ACTION_QUERY_CHECKALL = "action_query_checkall";             //院内检查查询
    String ACTION_QUERY_CHECKREMIND = "action_query_checkremind";       //院内检查浏览记录查询
    String ACTION_ADD_CHECKREMIND = "action_add_checkremind";           //院内检查浏览记录添加
    String ACTION_UPDATE_CHECKREMIND = "action_update_checkremind";     //院内检查浏览记录更新
    /**
     * The appointment creator's qryOutPatientInfo dispatches this key, with the PatientOutInfoBean
     * returned by the outpatient query under "success_data".
     */
    String ACTION_GET_QRYOUTPATIENTINFO = "action_get_qryoutpatientinfo";

    String ACTION_GET_PREPAIDDAYEXPENSE = "get_hos_prepaiddayexpense";  //查询每日预存款信息

    String ACTION_QUERY_OUTPATIENT_SOURCE = "query_outpatient_source";  //查询排队资源

    String ACTION_QUERY_QUEUE_INFORMATION="query_queue_information";    //查询当天排队信息

}
