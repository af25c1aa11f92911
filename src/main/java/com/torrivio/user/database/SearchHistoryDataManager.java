/*
 * Search history for appointment registration, stored in search_history.db under the table
 * search_history.
 */
package com.torrivio.user.database;

import android.content.Context;

/**
 * 预约挂号搜索历史
 */
public class SearchHistoryDataManager extends HistoryDataManager {
    public SearchHistoryDataManager(Context context) {
        super(context, "search_history");
    }
}
