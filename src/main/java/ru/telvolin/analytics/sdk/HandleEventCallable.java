/*
 * Passes one CommonEventEntity to the DAO's commonEventDeleteQuery adapter inside a transaction
 * and returns Unit for Room's coroutine runner.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class HandleEventCallable implements Callable<Unit> {
    public final CommonEventsDaoImpl dao;

    public final CommonEventEntity entity;

    public HandleEventCallable(final CommonEventsDaoImpl commonEventsDaoImpl,
        final CommonEventEntity commonEventEntity) {
        this.dao = commonEventsDaoImpl;
        this.entity = commonEventEntity;
    }

    @java.lang.Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If handle throws, the transaction ends without being marked successful and is rolled
            // back.
            this.dao.commonEventDeleteQuery.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
