package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import db.DbUtil;

import java.util.concurrent.Callable;

import util.Logger2;

/**
 * Reads the first row of the query as a CommonEventEntity, or null if there is none.
 */
public final class GetFirstCommonEventCallable implements Callable {
    public final CommonEventsDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public GetFirstCommonEventCallable(CommonEventsDaoImpl commonEventsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventsDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        CommonEventEntity commonEventEntity;
        Cursor query = DbUtil.query(this.dao.database, this.roomQuery, false);
        try {
            int eventIndex = Logger2.getColumnIndexOrThrow(query, "event");
            int idIndex = Logger2.getColumnIndexOrThrow(query, "id");
            int attemptNumberIndex = Logger2.getColumnIndexOrThrow(query, "attempt_number");
            int isSendingIndex = Logger2.getColumnIndexOrThrow(query, "is_sending");
            // Only the first row is mapped; any further rows are ignored.
            if (query.moveToFirst()) {
                commonEventEntity = new CommonEventEntity(this.dao.converter.deserialize(query.isNull(eventIndex) ? null : query.getBlob(eventIndex)), query.getLong(idIndex), query.getLong(attemptNumberIndex), query.getInt(isSendingIndex) != 0);
            } else {
                commonEventEntity = null;
            }
        } finally {
            query.close();
            // Released even on failure, so each callable runs once.
            this.roomQuery.release();
        }
        return commonEventEntity;
    }
}
