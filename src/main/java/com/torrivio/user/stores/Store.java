/*
 * Base for stores in a Flux-style flow. A subclass handles each action in onAction, then wraps an
 * event type and an optional payload in a StoreChangeEvent. It posts that event through the
 * Dispatcher passed in at construction, and subscribers such as an activity's onStoreChange
 * receive it there.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.dispatcher.Dispatcher;

/**
 * 数据仓库基类：在 onAction 中处理动作，再通过 emitStoreChange 通知同一页面的订阅者。
 */
public abstract class Store {
    private final Dispatcher dispatcher;

    protected Store(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void onAction(Action action);

    protected void emitStoreChange(String eventType) {
        // Signal-only events carry a null payload.
        emitStoreChange(eventType, null);
    }

    protected void emitStoreChange(String eventType, Object eventData) {
        dispatcher.post(new StoreChangeEvent(eventType, eventData));
    }

    public static class StoreChangeEvent {
        private final String eventType;
        private final Object eventData;

        public StoreChangeEvent(String eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        public String getEventType() {
            return eventType;
        }

        public Object getEventData() {
            return eventData;
        }
    }
}
