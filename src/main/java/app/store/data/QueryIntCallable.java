/*
 * Runs a single-value query against the search history DAO's database and returns the first column
 * of the first row as an Integer, or 0 when the result has no rows. Both kinds run the same steps.
 */
package app.store.data;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteQuery;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import androidx.room.util.DBUtil;

public final class QueryIntCallable implements Callable {
    public final int kind;
    public final SearchHistoryDao dao;
    public final SupportSQLiteQuery query;

    public QueryIntCallable(SearchHistoryDao searchHistoryDao, SupportSQLiteQuery taggedHolder, int i) {
        this.kind = i;
        this.dao = searchHistoryDao;
        this.query = taggedHolder;
    }

    private final Object readCount() {
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        SupportSQLiteQuery taggedHolder = this.query;
        // false requests no cursor copy, and null supplies no cancellation signal to DBUtil.
        Cursor cursor = DBUtil.query(appDatabase_Impl, taggedHolder, false, null);
        try {
            // An empty result yields 0, so a count of zero and no row at all look the same to the
            // caller; a first-row value of 7 returns Integer 7.
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
        }
    }

    private final Object readCountDefault() {
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        SupportSQLiteQuery taggedHolder = this.query;
        Cursor cursor = DBUtil.query(appDatabase_Impl, taggedHolder, false, null);
        try {
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readCount();
            default:
                return readCountDefault();
        }
    }
}
