/*
 * Maps the first row of a common_events query to a CommonEventEntity, or returns null when there
 * are no rows. It then closes the cursor and releases the pooled query.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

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
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false);
        try {
            // Indexes are resolved before the cursor moves, so a missing column throws even on an
            // empty result.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(query, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(query, "is_sending");
            // Only the first row is read; any later rows are ignored.
            if (query.moveToFirst()) {
                // Same mapping as GetCommonEventsCallable: a NULL blob is deserialized from null,
                // and a non-zero is_sending becomes true.
                commonEventEntity = new CommonEventEntity(EventSerializerKt.deserialize(query.isNull(eventIndex) ? null : query.getBlob(eventIndex)), query.getLong(idIndex), query.getLong(attemptNumberIndex), query.getInt(isSendingIndex) != 0);
            } else {
                commonEventEntity = null;
            }
        } finally {
            query.close();
            this.roomQuery.release();
        }
        // Returned after the finally block, so the cursor is closed and the query released before
        // the value leaves.
        return commonEventEntity;
    }
}
