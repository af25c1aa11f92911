/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see EMClient).
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations of each user, kept in memory and keyed by conversation id (the sender). After login,
 * loadAllConversations() makes the signed-in user's conversations current; logout unloads them.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private Map<String, EMConversation> loaded = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public synchronized void loadAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        loaded = user == null ? new LinkedHashMap<String, EMConversation>() : conversationsOf(user);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return loaded;
    }

    /** Unread messages summed over the loaded conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : loaded.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Not called by the app: this is where the stand-in takes what the real SDK would receive from the chat
     * server (tests use it). The message is stored, unread, for the signed-in user, and the listeners are told on
     * the calling thread. Without a signed-in user it is dropped.
     */
    public void receiveMessage(EMMessage message) {
        synchronized (this) {
            String user = EMClient.getInstance().getCurrentUser();
            if (user == null) {
                return;
            }
            Map<String, EMConversation> conversations = conversationsOf(user);
            EMConversation conversation = conversations.get(message.from);
            if (conversation == null) {
                conversation = new EMConversation(message.conversationType);
                conversations.put(message.from, conversation);
            }
            conversation.addReceived(message);
        }
        List<EMMessage> received = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
    }

    synchronized void unload() {
        loaded = new LinkedHashMap<>();
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
