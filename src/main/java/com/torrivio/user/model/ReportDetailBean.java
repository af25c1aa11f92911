/*
 * Holds one report's detail: header fields as plain strings, plus itemList, the TestReportItemBean
 * result rows, which stays null unless assigned.
 */
package com.torrivio.user.model;

import java.util.List;

/**
 * 报告详情
 */

  public class ReportDetailBean {

    public String report_message;
    public String report_result;
    public String report_date;
    public String report_name;
    public String age;
    public String gender;
    public String real_name;
    public String inspect_name;
    public String inspect_date;

    public List<TestReportItemBean> itemList;//检验项目列表
}
