/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see EMClient).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one peer, group or chat room, and how many of them are unread. */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    EMConversation(EMConversationType type) {
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    synchronized void addReceived(EMMessage message) {
        messages.add(message);
        unreadMsgCount++;
    }
}
