/*
 * Inserts one ErrorEventEntity through the DAO's insert adapter inside a transaction on its
 * database and returns the new row id, boxed as a Long, to whoever runs the Callable.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class EntityInsertAndReturnIdCallable implements Callable {

    public final ErrorEventDaoImpl database;
    public final ErrorEventEntity entity;


    public EntityInsertAndReturnIdCallable(
            ErrorEventDaoImpl database,
            ErrorEventEntity entity
    ) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        database.database.beginTransaction();

        long result;
        try {
            result = database.errorEventInsertAdapter.insertAndReturnId(entity);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls the write back and the exception propagates.
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
        }

        return result;
    }
}
