/*
 * Runs a prepared Room query and maps at most its first row to a SessionWithRemovedEventEntity,
 * returning null when the result is empty. Columns are found by name, so the query must select
 * sessionId, sessionIndex and countRemoved.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class SessionWithRemovedEventQueryCallable implements Callable {

    public final SessionWithRemovedEventDaoImpl dao;

    public final RoomSQLiteQuery query;

    public SessionWithRemovedEventQueryCallable(SessionWithRemovedEventDaoImpl sessionWithRemovedEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionWithRemovedEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String string;
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "countRemoved");
            // Stays null unless moveToFirst finds a row; any rows after the first are ignored.
            SessionWithRemovedEventEntity sessionWithRemovedEventEntity = null;
            if (cursorQuery.moveToFirst()) {
                // A NULL sessionId becomes a null string in the entity; sessionIndex and
                // countRemoved are read as ints without a NULL check.
                if (cursorQuery.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = cursorQuery.getString(columnIndexOrThrow);
                }
                sessionWithRemovedEventEntity = new SessionWithRemovedEventEntity(string, cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3));
            }
            return sessionWithRemovedEventEntity;
        } finally {
            // Cursor close and query release run whether the mapping succeeds or throws.
            cursorQuery.close();
            this.query.release();
        }
    }
}
