package com.torrivio.user.model;

/**
 * 排队提醒记录
 */
public class QueueAddBean {

    public String attention_id;// 提醒id
    public String register_id;// 挂号id
    public String attention_status;// 状态
}
