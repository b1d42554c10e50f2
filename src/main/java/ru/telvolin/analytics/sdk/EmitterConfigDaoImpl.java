/*
 * Room-backed access to the emitter_config table. Writes go through InsertEmitterConfigCallable,
 * which uses the insert adapter built here, inside a transactional write run by
 * CoroutinesRoom.execute. Reads come as a Flow that reruns its callable whenever Room reports a
 * change to emitter_config. Each run maps at most one row into an EmitterConfigurationEntity, or
 * emits null when the table is empty. The idleTimeout column is stored as text and converted
 * through IdleTimeoutMapper on read.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public class EmitterConfigDaoImpl implements EmitterConfigDao {
    public final RoomDatabase database;

    public final EmitterConfigInsertAdapter emitterConfigInsertAdapter;

    /**
     * The same mapper instance is used by the Flow's callable to turn the stored idleTimeout text
     * into an IdleTimeout.
     */
    public final IdleTimeoutMapper idleTimeoutConverter = IdleTimeoutMapper.INSTANCE;

    public EmitterConfigDaoImpl(final AnalyticsDatabase __db) {
        this.database = __db;
        // Built once per DAO and reused by every insertEmitterConfig call through
        // InsertEmitterConfigCallable.
        this.emitterConfigInsertAdapter = new EmitterConfigInsertAdapter(this, __db);
    }

    @java.lang.Override
    public Object insertEmitterConfig(final EmitterConfigurationEntity emitterConfiguration,
        final Continuation continuation) {
        // The true flag asks Room to run the callable as a write in a transaction; the returned
        // Object is the coroutine result or the suspension marker, following the Kotlin suspend
        // calling convention.
        return CoroutinesRoom.execute(this.database, true, new InsertEmitterConfigCallable(this, emitterConfiguration), continuation);
    }

    @java.lang.Override
    public Flow observeEmitterConfig() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The query is acquired once, when the Flow is created, and every emission reuses it; it
        // binds no arguments.
        final RoomSQLiteQuery _internalFlow = RoomSQLiteQuery.acquire("SELECT * FROM emitter_config LIMIT 1", 0);
        // false runs each read outside a transaction; listing emitter_config makes any change to
        // that table trigger a fresh query and emission.
        return CoroutinesRoom.createFlow(this.database, false, new java.lang.String[] {"emitter_config"}, new java.util.concurrent.Callable<EmitterConfigurationEntity>() {

            // The pooled query is handed back only when this callable is garbage-collected,
            // because every emission of the flow reruns call with the same query object.
            @java.lang.Override
            public void finalize() {
                _internalFlow.release();
            }

            @java.lang.Override
            public EmitterConfigurationEntity call() {
                // The cursor is closed in finally, whether or not mapping the row throws.
                final android.database.Cursor _cursor = DBUtil.query(EmitterConfigDaoImpl.this.database, _internalFlow, false);
                try {
                    // Columns are looked up by name before any row is read, so a missing column
                    // throws IllegalArgumentException instead of silently reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdleTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "idleTimeout");
                    final int _cursorIndexOfSendRetryTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sendRetryTimeout");
                    final int _cursorIndexOfSendRetryTimeoutMax = CursorUtil.getColumnIndexOrThrow(_cursor, "sendRetryTimeoutMax");
                    final int _cursorIndexOfEventStorageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStorageLimit");
                    final int _cursorIndexOfErrorsStorageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "errorsStorageLimit");
                    final EmitterConfigurationEntity _result;
                    // Only the first row is mapped; an empty table yields null, so collectors of
                    // the flow receive null until a configuration has been inserted.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final java.lang.String _tmp;
                        // A NULL idleTimeout reaches parseIdleTimeout as null rather than going
                        // through getString; the converter decides what that becomes.
                        if (_cursor.isNull(_cursorIndexOfIdleTimeout)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdleTimeout);
                        }
                        final IdleTimeout _tmpIdleTimeout = idleTimeoutConverter.parseIdleTimeout(_tmp);
                        // Numeric columns are read without a NULL check, so a NULL stored there
                        // comes back as 0.
                        final long _tmpSendRetryTimeout = _cursor.getLong(_cursorIndexOfSendRetryTimeout);
                        final long _tmpSendRetryTimeoutMax = _cursor.getLong(_cursorIndexOfSendRetryTimeoutMax);
                        final int _tmpEventStorageLimit = _cursor.getInt(_cursorIndexOfEventStorageLimit);
                        final int _tmpErrorsStorageLimit = _cursor.getInt(_cursorIndexOfErrorsStorageLimit);
                        _result = new EmitterConfigurationEntity(_tmpId, _tmpIdleTimeout, _tmpSendRetryTimeout, _tmpSendRetryTimeoutMax, _tmpEventStorageLimit, _tmpErrorsStorageLimit);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
