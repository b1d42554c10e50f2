/*
 * Runs a single-column count query once and returns its value as an Integer. It returns null when
 * the cursor has no row or the value is NULL.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountCommonEventsCallable implements Callable {
    public final CommonEventsDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public CountCommonEventsCallable(CommonEventsDaoImpl commonEventsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventsDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false);
        try {
            boolean movedToFirst = query.moveToFirst();
            Integer count = null;
            // Both checks are needed: moveToFirst fails on an empty cursor, and isNull guards a
            // NULL value.
            if (movedToFirst && !query.isNull(0)) {
                count = Integer.valueOf(query.getInt(0));
            }
            return count;
        } finally {
            query.close();
            // Returning the query to the pool ends its use, so each instance may be called only
            // once. Both DAO methods that use it acquire a new query per call.
            this.roomQuery.release();
        }
    }
}
