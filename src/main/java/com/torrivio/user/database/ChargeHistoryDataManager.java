/*
 * Search history for charge items, stored in charge_history.db under the table charge_history.
 */
package com.torrivio.user.database;

import android.content.Context;

/**
 * 收费项目搜索历史
 */
public class ChargeHistoryDataManager extends HistoryDataManager {
    public ChargeHistoryDataManager(Context context) {
        super(context, "charge_history");
    }
}
