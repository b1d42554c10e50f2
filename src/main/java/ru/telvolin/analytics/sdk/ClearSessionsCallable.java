/*
 * Executes the shared statement held in the session DAO's sessionUpdateAdapter inside one
 * transaction and returns Unit, the result shape Room's coroutine execute expects from a Callable.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearSessionsCallable implements Callable<Unit> {
    public final SessionEntityDaoImpl dao;


    public ClearSessionsCallable(final SessionEntityDaoImpl sessionDao) {
        this.dao = sessionDao;
    }

    @java.lang.Override
    public Unit call() {
        // The statement is taken from the adapter before the transaction starts and is handed back
        // only after the transaction has ended.
        final SupportSQLiteStatement _stmt = this.dao.sessionUpdateAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.execute();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // execute rolls back; the statement is released in every case so the adapter can reuse
            // it.
            this.dao.database.endTransaction();
            this.dao.sessionUpdateAdapter.release(_stmt);
        }
    }
}
