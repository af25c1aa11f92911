/*
 * Single-field holder whose key is camelCase, unlike the snake_case fields of most beans here.
 */
package com.torrivio.user.model;

/**
 * 就诊卡信息
 */
public class PatientCardInfoBean {

    public String patientCard;// 就诊卡号
}
