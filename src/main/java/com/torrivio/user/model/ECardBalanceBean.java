/*
 * Single-field holder; balance is a String, so callers must parse it before any arithmetic.
 */
package com.torrivio.user.model;

/**
 * 一卡通余额
 */
public class ECardBalanceBean {

    public String balance;// 余额
}
