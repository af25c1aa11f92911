package com.torrivio.user.model;

/**
 * 报告列表项数据
 *
 */
public class ReportModel {

    public String report_id;//报告id
    /**
     * report_type and status are numeric codes held as strings; compare them with equals, not ==.
     */
    public String report_type;//报告类型：1：检验报告；2：检查报告
    public String real_name;//真实姓名
    public String name;//被检查人姓名
    public String report_date;//报告日期
    public String status;//报告状态 0无结果1:未阅读 2：已阅读
    public String report_scope;//报告范围
    public String age;//01-10岁 11-20岁 21-30岁 31-40岁 41-50岁 50岁以上
    public String patient_id;
    public String year;// 年
    public String day;// 日

}
