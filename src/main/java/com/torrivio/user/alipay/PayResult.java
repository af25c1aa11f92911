/*
 * Reads resultStatus, result and memo out of the raw map once, at construction; the getters and
 * toString return those stored values.
 */
package com.torrivio.user.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的同步返回结果：resultStatus（9000 成功，8000 处理中，其他为失败或取消）、result、memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // Map.get yields null for an absent key, so callers must handle a null status; a null map
        // throws NullPointerException.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus=" + resultStatus + ", memo=" + memo + ", result=" + result;
    }
}
