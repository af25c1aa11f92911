/*
 * Serializable holder for the signed-in app user's profile, with every field, birth date and sex
 * included, kept as a String.
 */
package com.torrivio.user.model;

import java.io.Serializable;

/**
 * app端登录用户信息
 */
public class UserInfoBean implements Serializable {

    public String work_unit;
    public String gmt_birth;
    public String head_pic;
    public String user_nick;
    public String user_name;
    public String sex;
    public String phone;
    public String addr;
}
