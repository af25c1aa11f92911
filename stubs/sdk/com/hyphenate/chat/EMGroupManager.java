/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see EMClient).
 */
package com.hyphenate.chat;

/** Groups. The stand-in service has no groups, so there is never anything to load. */
public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
        // no group is ever created in the stand-in service: nothing to load
    }
}
