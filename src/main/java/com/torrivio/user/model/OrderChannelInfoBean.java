package com.torrivio.user.model;

/**
 * 支付渠道下单返回
 */
public class OrderChannelInfoBean {

    public String appid;// 微信appid
    public String partnerid;// 商户号
    public String prepayid;// 预支付订单id
    public String noncestr;// 随机字符串
    public String timestamp;// 时间戳
    public String sign;// 签名
    public String body;// 支付宝订单串
}
