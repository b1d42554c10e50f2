/*
 * Inserts one SessionConfigEntity through the DAO's insert adapter inside an explicit transaction
 * and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertSessionConfigCallable implements Callable {
    public final SessionConfigDaoImpl dao;
    public final SessionConfigEntity entity;

    public InsertSessionConfigCallable(SessionConfigDaoImpl sessionConfigDaoImpl, SessionConfigEntity sessionConfigEntity) {
        this.dao = sessionConfigDaoImpl;
        this.entity = sessionConfigEntity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
