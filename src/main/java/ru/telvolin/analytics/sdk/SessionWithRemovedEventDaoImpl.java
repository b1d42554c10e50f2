/*
 * Room access to session_with_removed_event. Reads bind a pooled query and run it through
 * CoroutinesRoom with a CancellationSignal, outside a transaction. Single-entity inserts and
 * deletes run their callables as transactional writes, and replaceSessions inserts a whole list in
 * one transaction. incrementRemovedCount and deIncrementRemovedCount delegate to the interface's
 * DefaultImpls, and the first of them is wrapped in withTransaction.
 */
package ru.telvolin.analytics.sdk;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionWithRemovedEventDaoImpl implements SessionWithRemovedEventDao {
    public final RoomDatabase database;
    public final SessionWithRemovedEventInsertAdapter sessionInsertAdapter;
    public final SessionWithRemovedEventDeleter sessionDeleteAdapter;

    public SessionWithRemovedEventDaoImpl(final AnalyticsDatabase __db) {
        this.database = __db;
        this.sessionInsertAdapter = new SessionWithRemovedEventInsertAdapter(__db);
        this.sessionDeleteAdapter = new SessionWithRemovedEventDeleter(__db);
    }

    /**
     * Static bridge that lets the withTransaction lambda reach the private call into the default
     * body.
     */
    public static Object runIncrementRemovedCount(final SessionWithRemovedEventDaoImpl dao, final String sessionId, final int count, final Continuation continuation) {
        return dao.incrementRemovedCountDefault(sessionId, count, continuation);
    }

    /**
     * Static form of replaceSessions that forwards to the instance method.
     */
    public static Object runReplaceSessions(final SessionWithRemovedEventDaoImpl dao, final ArrayList sessions, final Continuation continuation) {
        return dao.replaceSessions(sessions, continuation);
    }

    @java.lang.Override
    public java.lang.Object findSessionById(final java.lang.String id, final Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The query takes one argument, which is bound below at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event WHERE sessionId =?", 1);
        int _argIndex = 1;
        // A null id is bound as NULL; because sessionId = NULL is never true in SQL, that lookup
        // finds no row.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // A fresh CancellationSignal lets Room cancel the running query if the calling coroutine
        // is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks this as a read run outside a transaction; the callable receives the bound
        // query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new SessionWithRemovedEventQueryCallable(this, _statement), continuation);
    }

    @java.lang.Override
    public java.lang.Object getRemovedEvents(final Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // No arguments are bound; every row of the table goes to SessionEventsQueryCallable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new SessionEventsQueryCallable(this, _statement), continuation);
    }

    @java.lang.Override
    public java.lang.Object replaceSession(final SessionWithRemovedEventEntity session,
        final Continuation continuation) {
        // true marks this as a write that Room runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new SessionEventInsertCallable(this, session), continuation);
    }

    @java.lang.Override
    public java.lang.Object deleteSession(final SessionWithRemovedEventEntity session,
        final Continuation continuation) {
        // Runs the delete callable as a transactional write, like replaceSession.
        return CoroutinesRoom.execute(this.database, true, new SessionEventDeleteCallable(this, session), continuation);
    }

    @java.lang.Override
    public java.lang.Object incrementRemovedCount(final java.lang.String sessionId, final int count, final Continuation continuation) {
        // withTransaction runs the lambda with the transaction's continuation, so every query the
        // default body issues through this DAO joins one transaction and is rolled back together
        // if the body throws.
        return RoomDatabaseKt.withTransaction(database, (Function1) c -> runIncrementRemovedCount(this, sessionId, count, (Continuation) c), continuation);
    }

    private Object incrementRemovedCountDefault(final String sessionId, final int count, final Continuation continuation) {
        // Hands this DAO to the interface's default body, so the body's own queries go through
        // this class's methods.
        return SessionWithRemovedEventDao.DefaultImpls.incrementRemovedCount(this, sessionId, count, continuation);
    }

    @java.lang.Override
    public java.lang.Object replaceSessions(final ArrayList sessions, final Continuation continuation) {
        // If inserting any element throws, setTransactionSuccessful is skipped and the whole list
        // is rolled back; for example, with three sessions and a failure on the second, the first
        // is not kept either.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                sessionInsertAdapter.insert(sessions);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @java.lang.Override
    public java.lang.Object deIncrementRemovedCount(final List sessions, final Continuation continuation) {
        // Unlike incrementRemovedCount, this call is not wrapped in withTransaction here and goes
        // straight to the default body.
        return SessionWithRemovedEventDao.DefaultImpls.deIncrementRemovedCount(this, sessions, continuation);
    }
}
