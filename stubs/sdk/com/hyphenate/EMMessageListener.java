/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see com.hyphenate.chat.EMClient).
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Told about incoming messages by EMChatManager. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
