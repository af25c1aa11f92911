/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see EMClient).
 */
package com.hyphenate.chat;

/** A chat message: who it came from and which kind of conversation it belongs to. */
public class EMMessage {
    final String from;
    final EMConversation.EMConversationType conversationType;

    public EMMessage(String from, EMConversation.EMConversationType conversationType) {
        this.from = from;
        this.conversationType = conversationType;
    }

    public String getFrom() {
        return from;
    }
}
