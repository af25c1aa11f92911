/*
 * Two row callbacks for an appointment record, one to open its detail and one to book again, each
 * given the position and the record.
 */
package com.torrivio.user.view.listener;

import com.torrivio.user.model.SubscriptionRegisterInfoBean;

/**
 * 预约挂号记录：详情、快速预约
 */
public interface OnAppointmentHistoryItemClickListener {
    void onDetailClick(int position, SubscriptionRegisterInfoBean subscriptionRegisterInfo);

    void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean subscriptionRegisterInfo);
}
