package com.torrivio.user.model;

/**
 * 是否已有就诊人
 */
public class IsExistsBean {

    public String isExists;// Y:已存在 N:不存在
}
