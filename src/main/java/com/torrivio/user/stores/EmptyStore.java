package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;

/**
 * @dw  只转发请求开始、结束和通用失败事件
 */

public class EmptyStore extends Store {

    public EmptyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type = action.getType();
        String eventName = null;
        switch (type) {
            case "request_start":
                eventName = "request_start";
                break;

            case "request_end":
                eventName = "request_end";
                break;

            case "common_fail":
                eventName = "common_fail";
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }
}
