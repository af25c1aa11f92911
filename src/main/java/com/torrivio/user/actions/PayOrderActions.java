/*
 * Payment action keys; it extends BaseActions, so the shared failure and request keys can also be
 * reached through this interface.
 */
package com.torrivio.user.actions;

public interface PayOrderActions extends  BaseActions {
    String ACTION_SELECT_PAY_CHANNEL = "select_pay_channel";

    String ACTION_QUERY_PAY_RESULT = "query_pay";
    String UNIQUE_ERROR_PAY_FAILED = "pay_failed";
    String ACTION_PAY_SUCCEED = "pay_succeed";
}
