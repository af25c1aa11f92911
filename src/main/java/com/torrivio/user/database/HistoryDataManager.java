/*
 * Keeps a list of strings in SQLite, one database file per table name, through a helper built in
 * the constructor. Each public call opens the database, does its work and closes the helper, so
 * nothing stays open between calls. Rows come back ordered by their autoincrement id, which is the
 * order in which they were added.
 */
package com.torrivio.user.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史：一张表一个数据库文件，按保存顺序存取；每次操作后关闭数据库
 */
abstract class HistoryDataManager {

    private final String mTable;
    private final SQLiteOpenHelper mHelper;

    HistoryDataManager(Context context, final String table) {
        mTable = table;
        // Version 1 with an empty onUpgrade; raising the version would leave the table as it is.
        mHelper = new SQLiteOpenHelper(context, table + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT keeps ids rising even after deleteAll, so query order stays
                // insertion order.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteAll() {
        try {
            mHelper.getWritableDatabase().delete(mTable, null, null);
        } finally {
            mHelper.close();
        }
    }

    /**
     * 按列表顺序保存
     */
    public void add(List<String> items) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // One transaction: either every item is inserted or none is, and the whole batch commits
        // once instead of once per row.
        db.beginTransaction();
        try {
            // Duplicates are not filtered; an empty list adds no rows.
            for (String item : items) {
                ContentValues values = new ContentValues();
                values.put("content", item);
                db.insert(mTable, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            mHelper.close();
        }
    }

    /**
     * 按保存顺序返回（调用方把最新的放在最前）
     */
    public List<String> query() {
        List<String> list = new ArrayList<>();
        // Ordered by _id ascending, so the first saved item comes first.
        Cursor cursor = mHelper.getReadableDatabase().query(mTable, new String[]{"content"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            mHelper.close();
        }
        return list;
    }
}
