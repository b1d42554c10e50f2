/*
 * Room access to the preference table. getPreference reads the first row synchronously on the
 * calling thread, while savePreference runs InsertPreferenceCallable through CoroutinesRoom as a
 * transactional write. The insert adapter built in the constructor is shared by every save.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public class PreferenceDaoImpl implements PreferenceStore {
    public final RoomDatabase database;
    public final PreferenceInsertOrReplace insertAdapter;
    public PreferenceDaoImpl(final AnalyticsDatabase __db) {
        this.database = __db;
        this.insertAdapter = new PreferenceInsertOrReplace(__db);
        new PreferenceUpdateAdapter(__db);
        new ClearPreferenceQuery(__db);
    }

    @java.lang.Override
    public PreferenceEntity getPreference() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Each call acquires a fresh pooled query and releases it in finally, unlike the
        // long-lived query held by EmitterConfigDaoImpl's Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preference LIMIT 1", 0);
        // Room throws here if the current thread is inside a suspending transaction, where a
        // blocking query like this one is not allowed.
        this.database.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInstallId = CursorUtil.getColumnIndexOrThrow(_cursor, "installId");
            final int _cursorIndexOfAppSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appSetId");
            final PreferenceEntity _result;
            // Only the first row is mapped; an empty table returns null, and a NULL installId or
            // appSetId stays null in the entity.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final java.lang.String _tmpInstallId;
                if (_cursor.isNull(_cursorIndexOfInstallId)) {
                    _tmpInstallId = null;
                } else {
                    _tmpInstallId = _cursor.getString(_cursorIndexOfInstallId);
                }
                final java.lang.String _tmpAppSetId;
                if (_cursor.isNull(_cursorIndexOfAppSetId)) {
                    _tmpAppSetId = null;
                } else {
                    _tmpAppSetId = _cursor.getString(_cursorIndexOfAppSetId);
                }
                _result = new PreferenceEntity(_tmpId, _tmpInstallId, _tmpAppSetId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @java.lang.Override
    public Object savePreference(final PreferenceEntity install, final Continuation continuation) {
        // The true flag runs the callable as a write in a transaction; the returned Object is the
        // coroutine result or the suspension marker.
        return CoroutinesRoom.execute(this.database, true, new InsertPreferenceCallable(this, install), continuation);
    }
}
