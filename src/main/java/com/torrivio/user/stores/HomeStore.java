/*
 * Keeps no state; its empty onAction ignores every action and emits no event.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.dispatcher.Dispatcher;

public class HomeStore extends Store{
    public HomeStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void onAction(Action action) {

    }
}
