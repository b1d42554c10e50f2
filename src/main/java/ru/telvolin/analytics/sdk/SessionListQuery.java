/*
 * Runs a prepared Room query and turns each row into a SessionEntity, using the session table's
 * column names, then returns them as a list. Column positions are looked up by name once, and
 * every row is then read through them. The cursor and the query are released whatever happens, so
 * each instance runs once.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionListQuery implements Callable {
    public final SessionEntityDaoImpl sessionDao;
    public final RoomSQLiteQuery query;

    public SessionListQuery(SessionEntityDaoImpl sessionDao, RoomSQLiteQuery query) {
        this.sessionDao = sessionDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.sessionDao.database, this.query, false);
        try {
            // Each lookup throws if the result lacks the named column, so the query must select
            // all fourteen session columns.
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int backgroundTimeStartColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeStart");
            int backgroundTimeoutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeout");
            int backgroundCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundCount");
            int isForegroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isForeground");
            int sessionCountActionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountActionForCurrentSession");
            int sessionCountForDeviceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
            int eventIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventIndexInSession");
            int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int sessionActiveTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTime");
            int sessionActiveTimeoutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTimeout");
            int startTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
            int lifetimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lifetime");
            // The list is sized to the row count; an empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only sessionId may be null; the other columns are read with getInt or getLong to
                // match the constructor's types, and an int flag other than 0, such as 2, becomes
                // true.
                arrayList.add(new SessionEntity(cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn), cursor.getInt(sessionIndexColumn), cursor.getLong(backgroundTimeStartColumn), cursor.getInt(backgroundTimeoutColumn), cursor.getLong(backgroundCountColumn), cursor.getInt(isForegroundColumn) != 0, cursor.getLong(sessionCountActionColumn), cursor.getLong(sessionCountForDeviceColumn), cursor.getLong(eventIndexColumn), cursor.getInt(isActiveColumn) != 0, cursor.getLong(sessionActiveTimeColumn), cursor.getInt(sessionActiveTimeoutColumn), cursor.getLong(startTimestampColumn), cursor.getInt(lifetimeColumn)));
            }
            return arrayList;
        } finally {
            // Both steps run even when reading throws; after release the query goes back to Room's
            // pool and must not be used again.
            cursor.close();
            this.query.release();
        }
    }
}
