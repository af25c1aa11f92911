/*
 * Tracks the chosen payment channel and the order details returned with it. Selecting a channel
 * reads two payload keys, "success_data" and "payType", into the fields exposed by the getters,
 * then emits. Pay success and pay-result queries only emit their type. A payment failure is
 * forwarded with its "error_msg" payload, just like the common failure case.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PayOrderActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderChannelInfoBean;

public class PayOrderStore extends Store {
    /**
     * Null until the first ACTION_SELECT_PAY_CHANNEL; the text is taken as-is from the "payType"
     * payload.
     */
    String mSelectedPayChannel;
    OrderChannelInfoBean mUnifiedOrderInfo;

    public String getSelectedPayChannel() {
        return mSelectedPayChannel;
    }

    public OrderChannelInfoBean getUnifiedOrderInfo() {
        return mUnifiedOrderInfo;
    }

    public PayOrderStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type=action.getType();
        switch (type){
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END);
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
            case PayOrderActions.ACTION_SELECT_PAY_CHANNEL:
            {
                // Both fields are written before the emit, so anything reacting to
                // ACTION_SELECT_PAY_CHANNEL reads the new channel and order info together.
                mUnifiedOrderInfo=(OrderChannelInfoBean)action.getData().get("success_data");
                mSelectedPayChannel=(String)action.getData().get("payType");
                emitStoreChange(PayOrderActions.ACTION_SELECT_PAY_CHANNEL);
                break;
            }
            case PayOrderActions.ACTION_PAY_SUCCEED:
                emitStoreChange(PayOrderActions.ACTION_PAY_SUCCEED);
                break;
            case PayOrderActions.ACTION_QUERY_PAY_RESULT:
                emitStoreChange(PayOrderActions.ACTION_QUERY_PAY_RESULT);
                break;
            case PayOrderActions.UNIQUE_ERROR_PAY_FAILED:
                emitStoreChange(PayOrderActions.UNIQUE_ERROR_PAY_FAILED,action.getData().get("error_msg"));
                break;
            // Unlisted types fall here and change nothing.
            default:
        }
    }
}
