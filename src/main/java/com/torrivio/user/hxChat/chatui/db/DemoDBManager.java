/*
 * Singleton that owns at most one SQLiteOpenHelper, for a database file named userName +
 * "_chat.db". saveUserProfile opens it lazily on the first call after creation or after closeDB,
 * then upserts a row into user_profile. closeDB closes and drops the helper, so a later save opens
 * a new file.
 */
package com.torrivio.user.hxChat.chatui.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrivio.user.app.MyApplication;

/**
 * 当前聊天用户自己的本地数据库（"用户名_chat.db"，保存用户资料）。
 * 换用户登录前 closeDB()，下一个用户打开自己的数据库。
 */
public class DemoDBManager {
    private static DemoDBManager instance;
    private DbOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    /** 保存用户资料，数据库按该用户打开 */
    public synchronized void saveUserProfile(String userName, String nick) {
        // While a helper is open, a different userName still writes into the first user's file.
        if (dbHelper == null) {
            dbHelper = new DbOpenHelper(MyApplication.getInstance(), userName + "_chat.db");
        }
        ContentValues values = new ContentValues();
        values.put("username", userName);
        values.put("nick", nick);
        // replace inserts or overwrites by the username primary key, so saving the same user twice
        // updates the nick instead of adding a row.
        dbHelper.getWritableDatabase().replace("user_profile", null, values);
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {
        DbOpenHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user_profile (username TEXT PRIMARY KEY, nick TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
