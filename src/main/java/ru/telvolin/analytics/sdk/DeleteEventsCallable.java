/*
 * Wraps a parameterless delete on the error-event DAO as a Callable returning Unit, the form
 * Room's coroutine execute takes.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the delete statement from deleteOldestErrorEventQuery in its own transaction.
 */
public final class DeleteEventsCallable implements Callable<Unit> {
    public final ErrorEventDaoImpl dao;


    public DeleteEventsCallable(final ErrorEventDaoImpl errorEventDao) {
        this.dao = errorEventDao;
    }

    @java.lang.Override
    public Unit call() {
        // The statement is acquired before the transaction begins and is released last, after the
        // transaction has ended.
        final SupportSQLiteStatement _stmt = this.dao.deleteOldestErrorEventQuery.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.execute();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If execute throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back; the statement is returned to the shared query either way.
            this.dao.database.endTransaction();
            this.dao.deleteOldestErrorEventQuery.release(_stmt);
        }
    }
}
