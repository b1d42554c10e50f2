package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps at most the first row of the query to a SessionEntity. An empty result gives null.
 */
public final class GetSessionCallable implements Callable<ru.telvolin.analytics.sdk.SessionEntity> {
    public final SessionEntityDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetSessionCallable(final SessionEntityDaoImpl sessionDao,
        final RoomSQLiteQuery _argStatement) {
        this.dao = sessionDao;
        this.statement = _argStatement;
    }

    @java.lang.Override
    public ru.telvolin.analytics.sdk.SessionEntity call() {
        final android.database.Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
        try {
            // Column indices are looked up by name, so the query's column order does not matter. A
            // renamed column makes this throw.
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSessionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionIndex");
            final int _cursorIndexOfBackgroundTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundTimeStart");
            final int _cursorIndexOfBackgroundTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundTimeout");
            final int _cursorIndexOfBackgroundCount = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCount");
            final int _cursorIndexOfIsForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "isForeground");
            final int _cursorIndexOfSessionCountActionForCurrentSession = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionCountActionForCurrentSession");
            final int _cursorIndexOfSessionCountForDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionCountForDevice");
            final int _cursorIndexOfEventIndexInSession = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIndexInSession");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfSessionActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionActiveTime");
            final int _cursorIndexOfSessionActiveTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionActiveTimeout");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfLifetime = CursorUtil.getColumnIndexOrThrow(_cursor, "lifetime");
            final ru.telvolin.analytics.sdk.SessionEntity _result;
            // Only the first row is read, and extra rows are ignored.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpSessionId;
                // sessionId is the only nullable column read here. Numeric NULLs come back as 0
                // from getInt and getLong.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpSessionIndex = _cursor.getInt(_cursorIndexOfSessionIndex);
                final long _tmpBackgroundTimeStart = _cursor.getLong(_cursorIndexOfBackgroundTimeStart);
                final int _tmpBackgroundTimeout = _cursor.getInt(_cursorIndexOfBackgroundTimeout);
                final long _tmpBackgroundCount = _cursor.getLong(_cursorIndexOfBackgroundCount);
                // Flags are stored as integers, and non-zero means true.
                final boolean _tmpIsForeground = _cursor.getInt(_cursorIndexOfIsForeground) != 0;
                final long _tmpSessionCountActionForCurrentSession = _cursor.getLong(_cursorIndexOfSessionCountActionForCurrentSession);
                final long _tmpSessionCountForDevice = _cursor.getLong(_cursorIndexOfSessionCountForDevice);
                final long _tmpEventIndexInSession = _cursor.getLong(_cursorIndexOfEventIndexInSession);
                final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                final long _tmpSessionActiveTime = _cursor.getLong(_cursorIndexOfSessionActiveTime);
                final int _tmpSessionActiveTimeout = _cursor.getInt(_cursorIndexOfSessionActiveTimeout);
                final long _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                final int _tmpLifetime = _cursor.getInt(_cursorIndexOfLifetime);
                // The argument order must match the SessionEntity constructor exactly. Several
                // adjacent parameters share a type, so a swap would compile silently.
                _result = new ru.telvolin.analytics.sdk.SessionEntity(_tmpSessionId, _tmpSessionIndex, _tmpBackgroundTimeStart, _tmpBackgroundTimeout, _tmpBackgroundCount, _tmpIsForeground, _tmpSessionCountActionForCurrentSession, _tmpSessionCountForDevice, _tmpEventIndexInSession, _tmpIsActive, _tmpSessionActiveTime, _tmpSessionActiveTimeout, _tmpStartTimestamp, _tmpLifetime);
            } else {
                // Null signals that no session was found. Callers must handle it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
