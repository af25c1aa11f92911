/*
 * Plain data holder for one queue record: every field is a public String with no logic, so
 * numbers, statuses and dates arrive and stay as text, and any field not set is null.
 */
package com.torrivio.user.model;

public class QueueUpBean {
    public String attention_num;
    public String attention_depname;
    public String attention_docname;
    public String attention_channelid;
    public String attention_id;
    public String attention_status;
    public String customer_phone;
    public String attention_patnum;
    public String hospital_id;
    public String create_date;
    public String queue_id;
    public String attention_userid;

    public String attention_realname;
    public String attention_devicetype;
    public String attention_quenownum;
    public String attention_patcard;
    public String update_date;
    public String attention_phone;
}
