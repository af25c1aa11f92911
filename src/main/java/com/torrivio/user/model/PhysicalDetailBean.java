package com.torrivio.user.model;

/**
 * 体检明细项
 */
public class PhysicalDetailBean {

    public String department_name;// 检查科室
    public String inspect_content;// 检查项目
    public String inspect_result;// 结果
    public String reference;// 参考值
    public String resultLev;// 结果级别 偏高/偏低/正常
}
