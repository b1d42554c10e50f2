/*
 * The raw Callable type means callers receive Object. When call returns normally the value is
 * always Unit.INSTANCE; otherwise the exception propagates.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the statement held in resetSendingEventsQuery inside one transaction; resetSendingEvents in
 * CommonEventsDaoImpl hands this callable to the database.
 */
public final class ResetAllEventsSendingCallable implements Callable {
    /**
     * Held so that call can reach the DAO's database and its resetSendingEventsQuery; nothing else
     * is stored.
     */
    public final CommonEventsDaoImpl dao;

    public ResetAllEventsSendingCallable(CommonEventsDaoImpl commonEventsDaoImpl) {
        this.dao = commonEventsDaoImpl;
    }

    @Override
    public final Object call() {
        // Room's SharedSQLiteStatement compiles the SQL once and hands that compiled statement
        // back on later acquires while it is not in use.
        SupportSQLiteStatement acquire = this.dao.resetSendingEventsQuery.acquire();
        // endTransaction commits only if setTransactionSuccessful ran, so an exception from
        // execute rolls the statement back.
        this.dao.database.beginTransaction();
        try {
            acquire.execute();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement goes back to its pool after the transaction ends, on success or
            // failure, so it can be reused.
            this.dao.resetSendingEventsQuery.release(acquire);
        }
    }
}
