/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist.
 * There is no chat server: login records the current user, conversations live in memory (EMChatManager),
 * logout clears the user. Callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/** Entry point of the chat SDK stand-in. */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Signs the user in; the stand-in has no accounts to check, so it always succeeds. */
    public void login(String userName, String password, EMCallBack callback) {
        chatManager.unload();
        currentUser = userName;
        callback.onSuccess();
    }

    /** Signs the current user out and unloads their conversations. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.unload();
        pushManager.clear();
        callback.onSuccess();
    }

    /** The signed-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
