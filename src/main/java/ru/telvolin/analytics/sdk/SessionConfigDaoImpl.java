package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.flow2.Flow;

import db.DbUtil;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import roomquery.QueryAcquirer;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import util.Logger2;

/**
 * Room access for the single-row session_config table.
 */
public final class SessionConfigDaoImpl implements SessionConfigDao {
    public final RoomDatabase database;
    public final SessionConfigInsertAdapter insertAdapter;

    @Override
    public final Flow observeSessionConfig() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // LIMIT 1 reads only one row; if more rows exist, which one returns is not fixed.
        final RoomSQLiteQuery roomQuery = QueryAcquirer.acquire(0, "SELECT * FROM session_config LIMIT 1");
        // Re-queries whenever session_config changes, so observers get every update.
        return com.bumptech.glide.d_2.u(this.database, false, new String[]{"session_config"}, new Callable() {
            @Override
            public final Object call() {
                SessionConfigEntity sessionConfigEntity;
                Cursor query = DbUtil.query(SessionConfigDaoImpl.this.database, roomQuery, false);
                try {
                    int idIndex = Logger2.getColumnIndexOrThrow(query, "id");
                    int backgroundTimeoutIndex = Logger2.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int activeTimeoutIndex = Logger2.getColumnIndexOrThrow(query, "activeTimeout");
                    int lifetimeIndex = Logger2.getColumnIndexOrThrow(query, "lifetime");
                    // An empty table emits null rather than a default configuration.
                    if (query.moveToFirst()) {
                        // The entity constructor takes backgroundTimeout first, unlike
                        // SessionConfiguration, so argument order matters here.
                        sessionConfigEntity = new SessionConfigEntity(query.getInt(backgroundTimeoutIndex), query.getInt(activeTimeoutIndex), query.getInt(lifetimeIndex), query.getLong(idIndex));
                    } else {
                        sessionConfigEntity = null;
                    }
                } finally {
                    query.close();
                }
                return sessionConfigEntity;
            }

            @Override
            public final void finalize() {
                // The pooled query lives as long as the callable, since the flow re-runs it on
                // each change.
                roomQuery.release();
            }
        });
    }

    @Override
    public final Object insertSessionConfig(SessionConfigEntity sessionConfigEntity, SessionConfigContinuation sessionConfigContinuation) {
        return com.bumptech.glide.d_2.B(this.database, new InsertSessionConfigCallable(this, sessionConfigEntity), sessionConfigContinuation);
    }

    public SessionConfigDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new SessionConfigInsertAdapter(analyticsDatabase);
    }
}
