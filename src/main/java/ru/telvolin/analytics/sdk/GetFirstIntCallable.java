/*
 * Reads the integer in column 0 of the first row of a prepared query. It returns null both when
 * the query yields no row and when that value is NULL, so a caller cannot tell the two cases
 * apart.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class GetFirstIntCallable implements Callable<java.lang.Integer> {
    public final ErrorEventDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetFirstIntCallable(final ErrorEventDaoImpl errorEventDao,
        final RoomSQLiteQuery _argStatement) {
        this.dao = errorEventDao;
        this.statement = _argStatement;
    }

    @java.lang.Override
    public java.lang.Integer call() {
        final android.database.Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
        try {
            final java.lang.Integer _result;
            // Column 0 is read by position, so the query must put the wanted value first.
            if (_cursor.moveToFirst()) {
                final java.lang.Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room's pool after this single read, so the callable must not
            // be called twice.
            statement.release();
        }
    }
}
