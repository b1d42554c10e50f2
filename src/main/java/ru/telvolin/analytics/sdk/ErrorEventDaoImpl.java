/*
 * Stores error events in the error_events table and backs the emitter's delivery cycle. Rows are
 * fetched oldest first in batches of 20, flagged through markEventsSent, returned to pending by
 * resetSendingEvents, and removed by the delete methods. Reads go through CoroutinesRoom outside a
 * transaction and writes inside one. insertWithLimit and getSendingEvents take their logic from
 * the interface's default implementations, the former inside a Room transaction.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabaseKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Room-style DAO for the error_events table. The is_sending flag divides rows into pending (0) and
 * in-flight (1).
 */
public final class ErrorEventDaoImpl implements ErrorEventDao {
    /**
     * Kept as RoomDatabase for Room's helpers; callables given this DAO reach the database and the
     * adapters through these public fields.
     */
    public final RoomDatabase database;
    public final ErrorEventInsertAdapter errorEventInsertAdapter;
    public final ErrorEventUpdateAdapter errorEventUpdateAdapter;
    /**
     * Statement objects built once per DAO, for resetting sending rows and for deleting the oldest
     * row.
     */
    public final ResetSendingErrorEventsQuery resetSendingEventsQuery;
    public final DeleteOldestErrorEventQuery deleteOldestErrorEventQuery;

    public ErrorEventDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        this.errorEventInsertAdapter = new ErrorEventInsertAdapter(this, database);
        this.errorEventUpdateAdapter = new ErrorEventUpdateAdapter(this, database);
        this.resetSendingEventsQuery = new ResetSendingErrorEventsQuery(database);
        this.deleteOldestErrorEventQuery = new DeleteOldestErrorEventQuery(database);
        // These query objects are built and then discarded, so they are not used by this class.
        new DeleteErrorEventQuery(database);
        new DeleteAllErrorEventsQuery(database);
    }

    /**
     * Static bridges let generated callables reach the interface's default implementations through
     * this instance.
     */
    public static Object callInsertWithLimit(ErrorEventDaoImpl errorEventDao, ErrorEventEntity errorEventEntity, int limit, Continuation continuation) {
        return errorEventDao.insertWithLimitDefault(errorEventEntity, limit, continuation);
    }

    /**
     * The limit check and the insert run inside one transaction, so a concurrent writer cannot
     * overshoot the limit in between.
     */
    @Override
    public final Object insertWithLimit(final ErrorEventEntity errorEventEntity, final int limit, Continuation continuation) {
        // The lambda's argument is the continuation inside the transaction; passing it on keeps
        // every suspending step of the default logic inside that transaction.
        return RoomDatabaseKt.withTransaction(this.database, (Function1) c -> callInsertWithLimit(this, errorEventEntity, limit, (Continuation) c), continuation);
    }

    /**
     * Emits the count of pending rows, where is_sending = 0, again after each change to
     * error_events.
     */
    @Override
    public final Flow getEventFlow() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Acquired once for the whole flow rather than once per emission, with no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events WHERE is_sending = 0", 0);
        // Room re-runs the callable whenever error_events is invalidated; false means no
        // transaction wraps the read.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"error_events"}, new Callable() {
            @Override
            public final void finalize() {
                // The statement is reused for every re-run, so it goes back to the pool only when
                // this callable is finalized.
                query.release();
            }

            @Override
            public final Object call() {
                Integer count;
                Cursor cursor = DBUtil.query(ErrorEventDaoImpl.this.database, query, false);
                try {
                    // COUNT(*) always returns one row. The null branch only guards against a
                    // missing or NULL result.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                        return count;
                    }
                    count = null;
                    return count;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final Object countEvents(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Counts every row, including those marked as sending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, (Callable) () -> {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // An empty cursor gives 0; for example, 3 pending and 2 sending rows count as 5.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                // Released right after its single use, unlike the flow's statement.
                query.release();
            }
        }, continuation);
    }

    @Override
    public final Object getEventsForSending(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Ascending id gives oldest-first delivery of pending events.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC LIMIT 20", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // With 25 pending rows this returns the 20 with the lowest ids; the other 5 wait for a
        // later call.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetErrorEventsCallable(this, query), continuation);
    }

    @Override
    public final Object insertEventWithCallback(final ErrorEventEntity errorEventEntity, Continuation continuation) {
        // true makes Room run the callable inside a transaction; whatever the callable returns
        // becomes this call's result.
        return CoroutinesRoom.execute(this.database, true, new EntityInsertAndReturnIdCallable(this, errorEventEntity), continuation);
    }

    @Override
    public final Object insertEvent(final ErrorEventEntity errorEventEntity, Continuation continuation) {
        // The callable also opens its own transaction and returns Unit, so nothing useful comes
        // back.
        return CoroutinesRoom.execute(this.database, true, new InsertErrorEventCallable(this, errorEventEntity), continuation);
    }

    @Override
    public final Object deleteEvents(final List list, Continuation continuation) {
        ArrayList ids = new ArrayList();
        for (Object entity : list) {
            // Every element must be an ErrorEventEntity, or the cast throws before anything is
            // deleted; only the ids are kept, so other fields are ignored.
            ids.add(((ErrorEventEntity) entity).getEventId());
        }
        return CoroutinesRoom.execute(this.database, true, new DeleteErrorEventsCallable(this, ids), continuation);
    }

    @Override
    public final Object deleteEventsByIds(final List list, Continuation continuation) {
        // The ids are copied, so later changes to the caller's list cannot reach the delete.
        return CoroutinesRoom.execute(this.database, true, new DeleteErrorEventsCallable(this, new ArrayList(list)), continuation);
    }

    @Override
    public final Object markEventsSent(final List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MarkSendingCallable(this, new ArrayList(list)), continuation);
    }

    @Override
    public final Object resetSendingEvents(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ResetAllErrorEventsSendingCallable(this), continuation);
    }

    @Override
    public final Object deleteOldestEvents(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteEventsCallable(this), continuation);
    }

    @Override
    public final Object getSendingEvents(Continuation continuation) {
        // This method runs no query of its own: the interface's default implementation produces
        // the result from this DAO.
        return ErrorEventDao.DefaultImpls.getSendingEvents(this, continuation);
    }

    private Object insertWithLimitDefault(ErrorEventEntity errorEventEntity, int limit, Continuation continuation) {
        // Reached only through callInsertWithLimit inside insertWithLimit's transaction; calling
        // it anywhere else would run the default logic without a transaction.
        return ErrorEventDao.DefaultImpls.insertWithLimit(this, errorEventEntity, limit, continuation);
    }
}
