/*
 * A Callable that holds only the ErrorEventDaoImpl it was built with. call borrows that DAO's
 * shared statement and database, so one statement object is reused across calls.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Executes the statement from resetSendingEventsQuery in its own transaction and releases the pooled
 * statement afterwards.
 */
public final class ResetAllErrorEventsSendingCallable implements Callable<Unit> {
    /**
     * The DAO supplies both the statement and the database, so the update runs on the same
     * database the DAO was built for.
     */
    public final ErrorEventDaoImpl dao;


    public ResetAllErrorEventsSendingCallable(final ErrorEventDaoImpl errorEventDao) {
        this.dao = errorEventDao;
    }

    @java.lang.Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = this.dao.resetSendingEventsQuery.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.execute();
            // If execute throws, this is skipped and endTransaction rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.resetSendingEventsQuery.release(_stmt);
        }
    }
}
