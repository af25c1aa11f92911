/*
 * Holds a dispatcher through BaseRxAction but issues no actions of its own.
 */
package com.torrivio.user.actions.creator;

import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;

public class HomeActionsCreator extends BaseRxAction {
    public HomeActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


}
