/*
 * Task that ErrorEventDaoImpl.insertEvent hands to CoroutinesRoom; it reaches the database and the
 * insert adapter through the DAO's public fields.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Inserts an error event inside a transaction; it is rolled back if it throws.
 */
public final class InsertErrorEventCallable implements Callable {

    public final ErrorEventDaoImpl database;
    public final ErrorEventEntity entity;


    public InsertErrorEventCallable(
            ErrorEventDaoImpl database,
            ErrorEventEntity entity
    ) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        database.database.beginTransaction();
        try {
            database.errorEventInsertAdapter.insert(entity);
            // Without this call, endTransaction in the finally block would roll the insert back
            // even when it succeeded.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
