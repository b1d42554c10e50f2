/*
 * Room-backed queue of analytics events in the common_events table; each row holds a serialized
 * event, an id, an attempt count and an is_sending flag. Writes go through CoroutinesRoom.execute
 * with its in-transaction flag set and a helper callable. Reads run cancellable queries through
 * callables that release their pooled query when done. Multi-step operations run the interface's
 * default implementations inside withTransaction through the static entry points, so their reads
 * and writes commit together. Rows flagged as sending are left out of the pending count, the count
 * flow and getEventsWithLimit until their flag is reset.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;





import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;


import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;



import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventsDaoImpl implements CommonEventDao {
    public final CommonEventInsertAdapter insertAdapter;
    public final CommonEventDeleteStatement commonEventDeleteQuery;
    public final CommonEventUpdateStatement commonEventUpdateStatement;
    /**
     * Every query, flow and transaction here runs against this database, and the shown callables
     * reach it through this field.
     */
    public final RoomDatabase database;
    public final ResetSendingEventsQuery resetSendingEventsQuery;

    public CommonEventsDaoImpl(final AnalyticsDatabase sdkDatabase) {
        this.database = sdkDatabase;
        this.insertAdapter = new CommonEventInsertAdapter(this, sdkDatabase);
        this.commonEventDeleteQuery = new CommonEventDeleteStatement(sdkDatabase);
        this.commonEventUpdateStatement = new CommonEventUpdateStatement(this, sdkDatabase);
        new CommonEventDeleteByIdQuery(sdkDatabase);
        this.resetSendingEventsQuery = new ResetSendingEventsQuery(sdkDatabase);
        new ClearCommonEventsQuery(sdkDatabase);
    }

    // Entry points for the transaction blocks; they run the interface's default implementations
    public static Object callGetSendingEventsWithLimit(CommonEventsDaoImpl commonEventsDaoImpl, int i, Continuation continuation) {
        return commonEventsDaoImpl.getSendingEventsWithLimitDefault(i, continuation);
    }

    public static Object callInsertEventWithLimit(CommonEventsDaoImpl commonEventsDaoImpl, CommonEventEntity entity, int i, Continuation continuation) {
        return commonEventsDaoImpl.insertEventWithLimitDefault(entity, i, continuation);
    }

    public static Object callDeleteEventsOverLimit(CommonEventsDaoImpl commonEventsDaoImpl, Continuation continuation) {
        return commonEventsDaoImpl.deleteEventsOverLimitDefault(continuation);
    }

    @Override
    public final Object insertEvent(CommonEventEntity commonEventEntity, Continuation commonEventContinuation) {
        // The true argument makes Room run the callable inside a transaction; the call suspends
        // until the insert finishes.
        return CoroutinesRoom.execute(this.database, true, new InsertEventCallable(this, commonEventEntity), commonEventContinuation);
    }

    @Override
    public final Object deleteEvent(CommonEventEntity commonEventEntity, Continuation eventContinuation) {
        return CoroutinesRoom.execute(this.database, true, new HandleEventCallable(this, commonEventEntity), eventContinuation);
    }

    @Override
    public final Flow observeCount() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Counts only rows not flagged as sending, the same filter getEventCounts uses.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events WHERE is_sending = 0", 0);
        // Room re-runs the callable whenever common_events changes, so collectors see the pending
        // count move as events are queued, claimed and removed.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"common_events"}, new Callable() {
            @Override
            public final Object call() {
                Cursor query = DBUtil.query(CommonEventsDaoImpl.this.database, acquire, false);
                try {
                    boolean movedToFirst = query.moveToFirst();
                    // Stays null only when there is no row or the value is NULL; COUNT(*) yields a
                    // row even on an empty table, giving 0.
                    Integer count = null;
                    if (movedToFirst) {
                        if (!query.isNull(0)) {
                            count = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    query.close();
                }
            }

            // Every emission reuses the same pooled query, so it is released only when the
            // callable is finalized; releasing it after one call would break later emissions.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }


    @Override
    public final Object getEventsWithLimit(final int i, Continuation sendingEventsContinuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Lowest ids come first; for example, a limit of 50 over 120 unsent rows returns the 50
        // rows with the smallest ids.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", 1);
        roomQuery.bindLong(1, (long) i);
        // A read outside a transaction; the CancellationSignal lets Room abort the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GetCommonEventsCallable(this, roomQuery), sendingEventsContinuation);
    }

    @Override
    public final Object resetEventsSending(final ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ResetEventsSendingByIdsCallable(this, arrayList), continuation);
    }

    @Override
    public final Object countEvents(Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Counts every row, including those flagged as sending, unlike getEventCounts.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CountCommonEventsCallable(this, roomQuery), continuation);
    }

    @Override
    public final Object getOldestEvent(Continuation eventContinuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // On an empty table MIN(id) is NULL, the comparison matches nothing, and the callable
        // returns null.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GetFirstCommonEventCallable(this, roomQuery), eventContinuation);
    }

    @Override
    public final Object insertEventWithLimit(final CommonEventEntity commonEventEntity, final int i, Continuation insertLimitContinuation) {
        // The lambda passes the transaction's continuation to the interface default, so whatever
        // that default does commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, (Function1) c -> callInsertEventWithLimit(this, commonEventEntity, i, (Continuation) c), insertLimitContinuation);
    }

    private Object insertEventWithLimitDefault(CommonEventEntity commonEventEntity, int i, Continuation continuation) {
        return CommonEventDao.DefaultImpls.insertEventWithLimit(this, commonEventEntity, i, continuation);
    }

    @Override
    public final Object getSendingEventsWithLimit(final int i, Continuation continuation) {
        // Select and flag run inside one transaction, so two callers never claim the same rows.
        return RoomDatabaseKt.withTransaction(this.database, (Function1) c -> callGetSendingEventsWithLimit(this, i, (Continuation) c), continuation);
    }

    private Object getSendingEventsWithLimitDefault(int i, Continuation continuation) {
        return CommonEventDao.DefaultImpls.getSendingEventsWithLimit(this, i, continuation);
    }

    @Override
    public final Object deleteAndReturnEventWithSmallestId(Continuation commonEventContinuation) {
        // Same pattern as insertEventWithLimit: the interface default for this method runs inside
        // one transaction.
        return RoomDatabaseKt.withTransaction(this.database, (Function1) c -> callDeleteEventsOverLimit(this, (Continuation) c), commonEventContinuation);
    }

    private Object deleteEventsOverLimitDefault(Continuation continuation) {
        return CommonEventDao.DefaultImpls.deleteAndReturnEventWithSmallestId(this, continuation);
    }

    @Override
    public final Object getEventCounts(Continuation eventCountsContinuation) {
        // Unlike countEvents, leaves out rows flagged as sending. A new pooled query is acquired
        // on each call because the callable releases it.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events WHERE is_sending = 0", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CountCommonEventsCallable(this, roomQuery), eventCountsContinuation);
    }

    @Override
    public final Object resetSendingEvents(Continuation continuation) {
        // Runs the statement held in resetSendingEventsQuery in a transaction: every flag of a send cut short goes back to unsent.
        return CoroutinesRoom.execute(this.database, true, new ResetAllEventsSendingCallable(this), continuation);
    }

    @Override
    public final Object updateEvents(final ArrayList arrayList, Continuation sendingEventsContinuation) {
        // Runs as a write inside a transaction, handing the id list to SetEventsSendingCallable.
        return CoroutinesRoom.execute(this.database, true, new SetEventsSendingCallable(this, arrayList), sendingEventsContinuation);
    }

    @Override
    public final Object deleteEventsByIds(final ArrayList arrayList, Continuation removeByIdsContinuation2) {
        return CoroutinesRoom.execute(this.database, true, new CommonEventsDeleteByIdsCallable(this, arrayList), removeByIdsContinuation2);
    }
}
