/*
 * Turns every row of a prepared error-events query into an ErrorEventEntity list, deserializing
 * each stored blob back into an InternalEvent. The query is released in finally, so each instance
 * serves one call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GetErrorEventsCallable implements Callable<java.util.List<ErrorEventEntity>> {
    public final ErrorEventDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetErrorEventsCallable(final ErrorEventDaoImpl errorEventDao,
        final RoomSQLiteQuery _argStatement) {
        this.dao = errorEventDao;
        this.statement = _argStatement;
    }

    @java.lang.Override
    public java.util.List call() {
        final android.database.Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
        try {
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt_number");
            final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
            // The list is presized to the cursor's row count; a query with no rows returns an
            // empty list, never null.
            final java.util.List<ErrorEventEntity> _result = new java.util.ArrayList<ErrorEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InternalEvent _tmpEvent;
                final byte[] _tmp;
                // A NULL event column is passed to deserialize as null instead of being read with
                // getBlob.
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfEvent);
                }
                _tmpEvent = EventSerializerKt.deserialize(_tmp);
                final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpAttemptNumber = _cursor.getLong(_cursorIndexOfAttemptNumber);
                // Mirrors ErrorEventInsertAdapter, which stores true as 1 and false as 0.
                final boolean _tmpIsSending = _cursor.getInt(_cursorIndexOfIsSending) != 0;
                _result.add(new ErrorEventEntity(_tmpEvent, _tmpEventId, _tmpAttemptNumber, _tmpIsSending));
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when deserializing a
            // row throws.
            _cursor.close();
            statement.release();
        }
    }
}
