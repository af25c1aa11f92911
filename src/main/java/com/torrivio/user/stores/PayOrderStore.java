package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderChannelInfoBean;

public class PayOrderStore extends Store {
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
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
            case "select_pay_channel":
            {
                // The order info and the pay channel are set together from one action, so both
                // getters describe the same selection.
                mUnifiedOrderInfo=(OrderChannelInfoBean)action.getData().get("success_data");
                mSelectedPayChannel=(String)action.getData().get("payType");
                emitStoreChange("select_pay_channel");
                break;
            }
            case "pay_succeed":
                emitStoreChange("pay_succeed");
                break;
            case "query_pay":
                emitStoreChange("query_pay");
                break;
            case "pay_failed":
                // Carries the error under the same key as common_fail but as its own event, so
                // listeners can tell a failed payment from other failures.
                Object msg=action.getData().get("error_msg");
                emitStoreChange("pay_failed",msg);
                break;
            // Other action types are ignored.
            default:
        }
    }
}
