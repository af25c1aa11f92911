/*
 * Holds the running Application as a static singleton, plus the in-memory login token and the
 * current nickname.
 */
package com.torrivio.user.app;

import android.app.Application;

/**
 * 应用入口：保存全局实例和当前登录令牌（只在内存中，重启后由自动登录重新取得）。
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** 当前用户昵称 */
    public static String currentUserNick = "";

    /** 在 io 线程登录时写入，其他线程读取 */
    private volatile String token = "";

    public static MyApplication getInstance() {
        // Null until onCreate has run for the process.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // volatile makes a token written on one thread visible to readers on other threads without
        // locking.
        this.token = token;
    }
}
