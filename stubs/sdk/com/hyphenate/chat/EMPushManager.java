/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see EMClient).
 */
package com.hyphenate.chat;

/** Keeps the nickname shown in push notifications for the signed-in user. */
public class EMPushManager {
    private String pushNickname;

    EMPushManager() {
    }

    /** Stores the nickname; false when no user is signed in. */
    public synchronized boolean updatePushNickname(String nickname) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }

    synchronized void clear() {
        pushNickname = null;
    }
}
