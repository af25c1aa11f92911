/*
 * Process-wide singleton for chat session state: the user name set before chat login, one
 * UserProfileManager, one ChatNotifier and a list of open chat activities. UserProfileManager
 * reads the name back from here when it loads the profile. logout forwards to the EMClient SDK.
 * Only after the SDK reports success does it clear the name, profile, notification and per-user
 * database, then report success to the caller. Errors and progress pass through unchanged and
 * leave all state in place.
 */
package com.torrivio.user.hxChat.chatui;

import android.app.Activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torrivio.user.hxChat.chatui.db.DemoDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信聊天的全局帮助类：记住当前聊天用户，持有用户资料管理和新消息通知，
 * 记录前台的聊天相关界面，退出时清理这些状态。
 */
public class DemoHelper {
    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final ChatNotifier notifier = new ChatNotifier();
    private final List<Activity> activityList = new ArrayList<>();
    /**
     * Volatile so that a value written on one thread, such as inside the logout callback, is seen
     * by readers on other threads.
     */
    private volatile String currentUserName;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** 登录环信前设置当前用户名 */
    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    String getCurrentUserName() {
        return currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public ChatNotifier getNotifier() {
        return notifier;
    }

    /** 退出环信，成功后清空当前用户、资料、新消息并关闭用户数据库，再回调调用方 */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                currentUserName = null;
                userProfileManager.reset();
                notifier.reset();
                // Closing here makes the next saveUserProfile open a new file named after whoever
                // logs in next.
                DemoDBManager.getInstance().closeDB();
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }
        });
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            // Newest activity goes first, at index 0; an activity already in the list keeps its
            // old position.
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
