/*
 * Inserts one common event through the DAO's insert adapter in a transaction and returns the row
 * id reported by insertAndReturnId.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertEventCallable implements Callable<java.lang.Long> {
    public final CommonEventsDaoImpl dao;

    public final CommonEventEntity entity;

    public InsertEventCallable(final CommonEventsDaoImpl commonEventsDaoImpl,
        final CommonEventEntity commonEventEntity) {
        this.dao = commonEventsDaoImpl;
        this.entity = commonEventEntity;
    }

    @java.lang.Override
    public java.lang.Long call() {
        this.dao.database.beginTransaction();
        try {
            // The id is captured before commit but returned only after the transaction has been
            // marked successful; endTransaction in finally then commits.
            final java.lang.Long _result = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
