/*
 * STAND-IN for the Easemob (环信) chat SDK, which is not available here. Only the members this app calls exist;
 * the chat service is replaced by local, in-memory state (see com.hyphenate.chat.EMClient).
 */
package com.hyphenate;

/** Result of an asynchronous chat call (login, logout). */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
