/*
 * Room implementation of SessionConfigDao over the session_config table. observeSessionConfig
 * builds a flow that re-reads the first row each time the table changes. insertSessionConfig
 * writes inside a transaction through InsertSessionConfigCallable, which reaches the database and
 * the adapter through this object's fields. Each write therefore triggers a new emission of the
 * observed flow.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import androidx.room.util.DBUtil;

import java.util.TreeMap;
import java.util.concurrent.Callable;



import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.room.util.CursorUtil;

public final class SessionConfigDaoImpl implements SessionConfigDao {
    /**
     * Shared with InsertSessionConfigCallable, which opens its transaction on it.
     */
    public final RoomDatabase database;
    public final SessionConfigInsertAdapter insertAdapter;

    @Override
    public final Flow observeSessionConfig() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // LIMIT 1 means only one configuration row is read, whatever the table holds.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM session_config LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"session_config"}, new Callable() {
            @Override
            public final Object call() {
                SessionConfigEntity sessionConfigEntity;
                Cursor query = DBUtil.query(SessionConfigDaoImpl.this.database, roomQuery, false);
                try {
                    // Indexes are resolved by name, so a missing column throws even when the table
                    // is empty.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int backgroundTimeoutIndex = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int activeTimeoutIndex = CursorUtil.getColumnIndexOrThrow(query, "activeTimeout");
                    int lifetimeIndex = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    if (query.moveToFirst()) {
                        // The entity constructor takes backgroundTimeout, activeTimeout, lifetime
                        // and then id, not column order; swapping the first two would silently
                        // exchange the timeouts.
                        sessionConfigEntity = new SessionConfigEntity(query.getInt(backgroundTimeoutIndex), query.getInt(activeTimeoutIndex), query.getInt(lifetimeIndex), query.getLong(idIndex));
                    } else {
                        // An empty table emits null, not the defaults that SessionConfigEntity's
                        // no-argument constructor provides.
                        sessionConfigEntity = null;
                    }
                } finally {
                    query.close();
                }
                return sessionConfigEntity;
            }

            @Override
            public final void finalize() {
                // The flow reuses this query for every re-run, so it is released only when the
                // callable is finalized.
                roomQuery.release();
            }
        });
    }

    @Override
    public final Object insertSessionConfig(SessionConfigEntity sessionConfigEntity, Continuation sessionConfigContinuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertSessionConfigCallable(this, sessionConfigEntity), sessionConfigContinuation);
    }

    public SessionConfigDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new SessionConfigInsertAdapter(analyticsDatabase);
    }
}
