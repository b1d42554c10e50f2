package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import db.DbUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import util.Logger2;

/**
 * Maps every row of the query to a CommonEventEntity, in the order the query returns them.
 */
public final class GetCommonEventsCallable implements Callable {
    public final CommonEventsDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public GetCommonEventsCallable(CommonEventsDaoImpl commonEventsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventsDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DbUtil.query(this.dao.database, this.roomQuery, false);
        try {
            // Columns are looked up by name, so a schema missing one of them throws before any row
            // is read.
            int eventIndex = Logger2.getColumnIndexOrThrow(query, "event");
            int idIndex = Logger2.getColumnIndexOrThrow(query, "id");
            int attemptNumberIndex = Logger2.getColumnIndexOrThrow(query, "attempt_number");
            int isSendingIndex = Logger2.getColumnIndexOrThrow(query, "is_sending");
            // The count presizes the list; an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A null event blob is passed to the converter as null rather than skipped;
                // is_sending is stored as 0 or 1.
                arrayList.add(new CommonEventEntity(this.dao.converter.deserialize(query.isNull(eventIndex) ? null : query.getBlob(eventIndex)), query.getLong(idIndex), query.getLong(attemptNumberIndex), query.getInt(isSendingIndex) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            // The query is released even when mapping throws, so a one-shot callable must not be
            // called twice.
            this.roomQuery.release();
        }
    }
}
