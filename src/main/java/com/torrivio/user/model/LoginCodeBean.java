/*
 * Adds only a password field to the token and name inherited from LoginInfoBean.
 */
package com.torrivio.user.model;

/**
 * 动态（验证码）登录返回，与账号登录走同一个login_success，所以继承LoginInfoBean
 */
public class LoginCodeBean extends LoginInfoBean {

    public String password;// 服务端返回的密码，保存后用于自动登录
}
