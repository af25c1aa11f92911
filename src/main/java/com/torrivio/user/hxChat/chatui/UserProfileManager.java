/*
 * Keeps the chat user's name and nickname in memory and writes them to the per-user database;
 * DemoHelper's logout calls reset.
 */
package com.torrivio.user.hxChat.chatui;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.hxChat.chatui.db.DemoDBManager;

/**
 * 当前聊天用户的资料（用户名、昵称）。资料都在本地，所以取到后立即保存到该用户的数据库。
 */
public class UserProfileManager {
    private String currentUserName;
    private String currentUserNick;

    UserProfileManager() {
    }

    /** 读取当前聊天用户名（登录前 setCurrentUserName 设置的）和昵称，保存起来 */
    public synchronized void loadCurrentUserInfo() {
        currentUserName = DemoHelper.getInstance().getCurrentUserName();
        currentUserNick = MyApplication.currentUserNick.trim();
        // DemoDBManager opens its file on the first save, so this call also fixes which user's
        // database is used.
        DemoDBManager.getInstance().saveUserProfile(currentUserName, currentUserNick);
    }

    synchronized void reset() {
        currentUserName = null;
        currentUserNick = null;
    }
}
