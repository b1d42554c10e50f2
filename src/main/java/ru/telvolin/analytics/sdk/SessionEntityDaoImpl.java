/*
 * Implements SessionEntityDao for the session table. Each read acquires a pooled RoomSQLiteQuery
 * and passes it, with a CancellationSignal, to a callable that CoroutinesRoom.execute runs outside
 * a transaction. Each write passes an insert, update or clear callable to CoroutinesRoom.execute
 * with a transaction. The callables receive this DAO, so they reach the database and the other
 * fields through it. Only observeSession maps rows in this class, inside a Flow that re-runs when
 * the table changes.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.TreeMap;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Room-style DAO for the session table. Reads go through the query pool and writes through the
 * insert and update adapters; each call returns the suspend result produced by the d_2 helpers.
 */
public final class SessionEntityDaoImpl implements SessionEntityDao {
    /**
     * Shared with the callables, which run their queries and writes against this same
     * RoomDatabase.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO on the same database and exposed to the callables, which receive this
     * instance.
     */
    public final SessionInsertAdapter sessionInsertAdapter;
    public final SessionUpdateAdapter sessionUpdateAdapter;
    public final DeleteInactiveSessionQuery deleteInactiveSessionQuery;

    public SessionEntityDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        this.sessionInsertAdapter = new SessionInsertAdapter(database);
        this.sessionUpdateAdapter = new SessionUpdateAdapter(database);
        // These delete queries are built but never kept, so building them has no lasting effect in
        // this class.
        new SessionDeleteQuery(database);
        new SessionDeleteAllQuery(database);
        // Kept as a field, unlike the two delete queries above, so it can be reached through this
        // instance.
        this.deleteInactiveSessionQuery = new DeleteInactiveSessionQuery(database);
    }

    /**
     * Fetches the newest active session, meaning the highest sessionIndex with isActive = 1. When
     * no row matches, the callable gets an empty cursor.
     */
    @Override
    public final Object findActiveSession(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // The query is taken from Room's shared pool. It must be released exactly once after use,
        // or the pool leaks entries.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 0);
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled, which aborts
        // the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Passing false means no transaction is used. The row mapping happens in
        // GetCurrentSessionCallable, not in this method.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetCurrentSessionCallable(this, query), continuation);
    }

    @Override
    public final Flow observeSession() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 0);
        // Observing the "session" table makes the flow re-run this query after every write to that
        // table. The query is therefore kept for the flow's lifetime instead of being released
        // after each call.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"session"}, new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public final Object call() {
                // Passing false reads the live cursor instead of copying it first; the cursor is
                // closed in the finally block.
                Cursor cursor = DBUtil.query(SessionEntityDaoImpl.this.database, query, false);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter, but a missing column throws.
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
                    // Stays null when no active session exists, so collectors must handle a null
                    // emission.
                    SessionEntity sessionEntity = null;
                    String sessionId = null;
                    // With LIMIT 1 at most one row can come back, so moveToFirst is enough and no
                    // loop is needed.
                    if (cursor.moveToFirst()) {
                        // sessionId is the only nullable column. The other columns are read as
                        // primitives, so a NULL stored there would read as 0.
                        if (!cursor.isNull(sessionIdColumn)) {
                            sessionId = cursor.getString(sessionIdColumn);
                        }
                        // Integer columns 0 and 1 map to booleans with "!= 0", so any non-zero
                        // value reads as true.
                        sessionEntity = new SessionEntity(sessionId, cursor.getInt(sessionIndexColumn), cursor.getLong(backgroundTimeStartColumn), cursor.getInt(backgroundTimeoutColumn), cursor.getLong(backgroundCountColumn), cursor.getInt(isForegroundColumn) != 0, cursor.getLong(sessionCountActionColumn), cursor.getLong(sessionCountForDeviceColumn), cursor.getLong(eventIndexColumn), cursor.getInt(isActiveColumn) != 0, cursor.getLong(sessionActiveTimeColumn), cursor.getInt(sessionActiveTimeoutColumn), cursor.getLong(startTimestampColumn), cursor.getInt(lifetimeColumn));
                    }
                    return sessionEntity;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Returns the row with the highest sessionIndex whether it is active or not.
     */
    @Override
    public final Object findLastSession(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // There is no isActive filter, so the result can be an ended session if it has the highest
        // index.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Same pattern as findActiveSession, with the mapping done by GetSessionCallable.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetSessionCallable(this, query), continuation);
    }

    /**
     * Returns all active sessions in ascending sessionIndex order, oldest first. This is the
     * opposite order to the single-row lookups above.
     */
    @Override
    public final Object findActiveSessions(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // There is no LIMIT, so every active row is read; SessionListQuery turns the cursor into
        // the result.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new SessionListQuery(this, query), continuation);
    }

    @Override
    public final Object insertSession(final SessionEntity sessionEntity, Continuation continuation) {
        // Passing true runs the insert inside a transaction. Writes pass no CancellationSignal.
        return CoroutinesRoom.execute(this.database, true, new SessionInsertCallable(this, sessionEntity), continuation);
    }

    @Override
    public final Object updateSession(final SessionEntity sessionEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SessionUpdateCallable(this, sessionEntity), continuation);
    }

    @Override
    public final Object deleteAllSessions(Continuation continuation) {
        // The whole clear runs inside one transaction through ClearSessionsCallable.
        return CoroutinesRoom.execute(this.database, true, new ClearSessionsCallable(this), continuation);
    }
}
