package com.torrivio.user.model;

/**
 * 检验报告详情项目列表
 */
public class TestReportItemBean {

    public String reference;// 参考值
    public String inspect_content;// 化验项目
    public String inspect_result;// 检测结果
    /**
     * resultLev is a raw string; this class does not interpret the level.
     */
    public String resultLev;// 检测级别
    public String sample;// 样本
}
