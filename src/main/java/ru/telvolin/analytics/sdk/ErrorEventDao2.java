package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.util.DBUtil;
import delegates.TransactionDelegateCallable;
import app.navigation.LambdaAdapter;

import transaction.PaylibState;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Room-style DAO for the error_events table. The is_sending flag divides rows into pending (0) and
 * in-flight (1).
 */
public final class ErrorEventDao2 implements ErrorEventDao {
    public final RoomDatabase database;
    public final ErrorEventInsertAdapter errorEventInsertAdapter;
    public final ErrorEventUpdateAdapter errorEventUpdateAdapter;
    public final ResetSendingEventsQuery2 resetSendingEventsQuery;
    public final DeleteOldestErrorEventQuery deleteOldestErrorEventQuery;

    public ErrorEventDao2(AnalyticsDatabase database) {
        this.database = database;
        this.errorEventInsertAdapter = new ErrorEventInsertAdapter(this, database);
        this.errorEventUpdateAdapter = new ErrorEventUpdateAdapter(this, database);
        this.resetSendingEventsQuery = new ResetSendingEventsQuery2(database);
        this.deleteOldestErrorEventQuery = new DeleteOldestErrorEventQuery(database);
        // These query objects are built and then discarded, so they are not used by this class.
        new DeleteErrorEventQuery(database);
        new DeleteAllErrorEventsQuery(database);
    }

    /**
     * Static bridges let generated callables reach the interface's default implementations through
     * this instance.
     */
    public static Object callCountAllDelegate(ErrorEventDao2 errorEventDao, Continuation continuation) {
        return errorEventDao.countAllDelegate(continuation);
    }

    public static Object callInsertWithLimit(ErrorEventDao2 errorEventDao, ErrorEventEntity errorEventEntity, int limit, Continuation continuation) {
        return errorEventDao.insertWithLimit(errorEventEntity, limit, continuation);
    }

    /**
     * The limit check and the insert run inside one transaction, so a concurrent writer cannot
     * overshoot the limit in between.
     */
    @Override
    public final Object insertEventWithLimit(final ErrorEventEntity errorEventEntity, final int limit, InsertEventWithLimitContinuation continuation) {
        return PaylibState.withTransaction(this.database, new TransactionDelegateCallable(this, errorEventEntity, limit, 2), continuation);
    }

    @Override
    public final Object countEvents(CountEventsContinuation continuation) {
        return PaylibState.withTransaction(this.database, new LambdaAdapter(this, 17), continuation);
    }

    /**
     * Emits the count of pending rows, where is_sending = 0, again after each change to
     * error_events.
     */
    @Override
    public final Flow getEventFlow() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events WHERE is_sending = 0", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"error_events"}, new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public final Object call() {
                Integer count;
                Cursor cursor = DBUtil.query(ErrorEventDao2.this.database, query, false);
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
    public final Object getEventsCount(ContinuationImpl continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Counts every row, including those marked as sending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new CountErrorEventsCallable(this, query), continuation);
    }

    @Override
    public final Object getEventsForSending(Continuation continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Ascending id gives oldest-first delivery of pending events.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetErrorEventsCallable(this, query), continuation);
    }

    @Override
    public final Object insertEventWithCallback(final ErrorEventEntity errorEventEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new EntityInsertAndReturnIdCallable(this, errorEventEntity), continuation);
    }

    @Override
    public final Object insertEvent(final ErrorEventEntity errorEventEntity, InsertEventContinuation continuation) {
        // Despite the callable's name, this is the plain insert path of the interface.
        return CoroutinesRoom.execute(this.database, true, new EntityDeleteCallable(this, errorEventEntity), continuation);
    }

    @Override
    public final Object deleteEvents(final ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CallableWithDeleteAction(this, list), continuation);
    }

    @Override
    public final Object deleteEventsByIds(final ArrayList list, RemoveByIdsContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteErrorEventsCallable(this, list), continuation);
    }

    @Override
    public final Object markEventsSent(final ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MarkSendingCallable(this, list), continuation);
    }

    @Override
    public final Object resetSendingEvents(ResetSendingContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ResetSendingCallable(this), continuation);
    }

    @Override
    public final Object deleteOldestEvent(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteOldestEventCallable(this), continuation);
    }

    private Object countAllDelegate(Continuation continuation) {
        return ErrorEventDao.DefaultImpls.countEvents(this, continuation);
    }

    private Object insertWithLimit(ErrorEventEntity errorEventEntity, int limit, Continuation continuation) {
        return ErrorEventDao.DefaultImpls.insertEventWithLimit(this, errorEventEntity, limit, continuation);
    }
}
