/*
 * STAND-IN for the Alipay (支付宝) SDK, which is not available here: a billing stand-in that never takes money.
 * payV2 always answers that the user cancelled (resultStatus "6001"), i.e. the order stays unpaid.
 * There is no setting that makes it answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The real SDK shows its cashier over this activity; the stand-in shows nothing. */
    public PayTask(Activity activity) {
    }

    /** Answers as the real SDK does when the user leaves the cashier without paying. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
