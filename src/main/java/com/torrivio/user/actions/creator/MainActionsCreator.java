/*
 * Action creator bound to a Dispatcher, defining no request methods of its own.
 */
package com.torrivio.user.actions.creator;

import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;

public class MainActionsCreator extends BaseRxAction {

    public MainActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
