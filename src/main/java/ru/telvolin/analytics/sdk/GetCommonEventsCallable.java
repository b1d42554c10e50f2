/*
 * Turns every row of a common_events query into a list of CommonEventEntity objects. It
 * deserializes the event blob and reads is_sending back as a boolean, then releases the pooled
 * query after a single call.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class GetCommonEventsCallable implements Callable {
    public final CommonEventsDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public GetCommonEventsCallable(CommonEventsDaoImpl commonEventsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventsDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false);
        try {
            // Indexes are looked up by name, so a result missing any of these four columns throws
            // before any row is read.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(query, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(query, "is_sending");
            // Sized to the row count up front; an empty result yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL event column reaches deserialize as null. Any non-zero is_sending counts
                // as true, matching the 1 or 0 the insert adapter writes.
                arrayList.add(new CommonEventEntity(EventSerializerKt.deserialize(query.isNull(eventIndex) ? null : query.getBlob(eventIndex)), query.getLong(idIndex), query.getLong(attemptNumberIndex), query.getInt(isSendingIndex) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            // Released even when mapping throws, so the callable is single-use.
            this.roomQuery.release();
        }
    }
}
