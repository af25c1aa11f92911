/*
 * Shared action keys for intent data, the kinds of failure, and the start and end of a request;
 * PayOrderActions and UserActions inherit all of them.
 */
package com.torrivio.user.actions;

public interface BaseActions {
    String ACTION_SAVE_INTENT_DATA = "save_intent";
    String ACTION_DIFFER_INTENT = "diff_intent";

    String MINIPAY_ACTION_FAIL = "minipay_fail";
    String UNIQUE_ACTION_FAIL = "unique_fail";
    String COMMON_ACTION_FAIL = "common_fail";

    String ACTION_REQUEST_START = "request_start";
    String ACTION_REQUEST_END = "request_end";

}
