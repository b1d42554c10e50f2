/*
 * Gives handle one SessionEntity on the DAO's update adapter and returns Unit.INSTANCE; the row
 * count that Room's handle reports is dropped.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the session update adapter inside a transaction.
 */
public final class SessionUpdateCallable implements Callable {

    public final SessionEntityDaoImpl database;
    public final SessionEntity entity;


    public SessionUpdateCallable(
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
            database.sessionUpdateAdapter.handle(entity);
            // Set only after handle returns; an exception skips it, so endTransaction in finally
            // rolls the update back and the exception propagates.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
