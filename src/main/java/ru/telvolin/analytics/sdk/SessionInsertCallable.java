/*
 * Inserts one SessionEntity through the DAO's insert adapter inside a transaction and returns
 * Unit.INSTANCE, not a row id.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SessionInsertCallable implements Callable {

    public final SessionEntityDaoImpl database;
    public final SessionEntity entity;


    public SessionInsertCallable(
            SessionEntityDaoImpl database,
            SessionEntity entity
    ) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        database.database.beginTransaction();
        try {
            database.sessionInsertAdapter.insert(entity);
            database.database.setTransactionSuccessful();
            // The return value is fixed before finally runs, and endTransaction then commits
            // because the transaction was marked successful.
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
