/*
 * Turns status codes into Chinese display labels using two separate code tables, one for
 * appointments and one for registrations, so the same code can mean different things: "1" is
 * awaiting visit for an appointment but awaiting payment for a registration. Both methods return
 * "" when context or status is null and return unknown codes unchanged.
 */
package com.torrivio.user.projectutils;

import android.content.Context;

public class StateUtils {

    /**
     * 获取预约挂号的状态
     * @param context
     * @param status
     * @return
     */
    public static String getSubscriptionStateString(Context context, final  String status) {
        if (context == null || status == null) {
            return "";
        }
        // Only codes 0 to 4 and 7 have labels here; 5, 6 and any other code fall to default and
        // are shown raw.
        switch (status) {
            case "0":
                return "待挂号";

            case "1":
                return "待就诊";

            case "2":
                return "已取号";
            case "3":
                return "已取消";

            case "4":
                return "已爽约";

            case "7":
                return "待支付";

            default:
                return status;
        }
    }

    /**
     * 获取挂号的状态
     * @param context
     * @param status 状态码
     * @return
     */
    public static String getRegisterStateString(Context context, final String status) {
        if (context == null || status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "已就诊";

            case "1":
                return "待支付";

            case "2":
                return "待就诊";

            case "3":
                return "已取消";

            case "4":
                return "退款中";

            case "5":
                return "支付失败";

            case "6":
                return "系统处理中";

            case "7":
                return "已退款";

            case "8":
                return "已支付";

            case "9":
                return "挂号异常";

            default:
                return status;
        }
    }
}
