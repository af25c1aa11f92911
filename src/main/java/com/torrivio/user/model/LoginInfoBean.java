/*
 * Base login result type; LoginCodeBean extends it with a password field.
 */
package com.torrivio.user.model;

/**
 * 登录返回的用户信息
 */
public class LoginInfoBean {

    public String token;// 登录令牌，之后的请求作为requestToken带上
    public String name;// 用户名，用于环信登录
}
