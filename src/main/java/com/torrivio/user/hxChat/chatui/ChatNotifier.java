package com.torrivio.user.hxChat.chatui;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息通知：记下收到的新消息，退出登录时清空。
 */
public class ChatNotifier {
    private final List<EMMessage> newMessages = new ArrayList<>();

    ChatNotifier() {
    }

    public synchronized void onNewMsg(EMMessage message) {
        newMessages.add(message);
    }

    synchronized void reset() {
        newMessages.clear();
    }
}
