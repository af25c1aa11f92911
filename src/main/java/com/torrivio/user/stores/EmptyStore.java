/*
 * Holds no data. onAction only relays request start, request end and common failures as store
 * events, sending the failure with its "error_msg" payload. Every other action type is ignored.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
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
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                // Returning after the payload emit keeps the closing no-argument emit from firing
                // for failures.
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }
}
