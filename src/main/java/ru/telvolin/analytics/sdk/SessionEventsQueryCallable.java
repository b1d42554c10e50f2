package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads all rows of the query into a list. A query that matches no rows yields an empty list, not
 * null.
 */
public final class SessionEventsQueryCallable implements Callable {

    public final SessionWithRemovedEventDaoImpl dao;

    public final RoomSQLiteQuery query;

    public SessionEventsQueryCallable(SessionWithRemovedEventDaoImpl sessionWithRemovedEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionWithRemovedEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String string;
        // Column lookups throw if a column is absent, so the query must select sessionId,
        // sessionIndex and countRemoved.
        Cursor cursorQuery = k0.b_2.m(this.dao.database, this.query, false);
        try {
            int columnIndexOrThrow = k.e_2.p(cursorQuery, "sessionId");
            int columnIndexOrThrow2 = k.e_2.p(cursorQuery, "sessionIndex");
            int columnIndexOrThrow3 = k.e_2.p(cursorQuery, "countRemoved");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Only sessionId may be null. The getInt reads return 0 for NULL numeric columns.
                if (cursorQuery.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = cursorQuery.getString(columnIndexOrThrow);
                }
                arrayList.add(new SessionWithRemovedEventEntity(string, cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even on failure; a released query must
            // not be reused.
            cursorQuery.close();
            this.query.release();
        }
    }
}
