package com.torrivio.user.app;

/**
 * 全局常量。
 */
public class Constants {
    /** 微信开放平台 AppID，发起支付前由服务端返回的值覆盖 */
    public static String WX_APP_ID = "";
}
