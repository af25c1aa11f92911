/*
 * Report lookup fields; every value, even numeric codes and the day count, is a string.
 */
package appframe.network.request;

/**
 * 报告查询请求参数
 */
public class CommonReportParams {
    public String hospital_id;
    public String query_type;// 1 检验报告，2 检查报告
    public String patient_id;
    public String report_scope;// 1 门诊，2 住院
    public String report_time;// 查询天数
    public String medical_no;
    public String patient_card;
    public String report_type;
    public String report_id;
}
