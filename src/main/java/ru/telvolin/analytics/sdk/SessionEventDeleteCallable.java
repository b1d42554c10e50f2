/*
 * Deletes one SessionWithRemovedEventEntity through the DAO's sessionDeleteAdapter inside a
 * database transaction and returns Unit when that transaction commits.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SessionEventDeleteCallable implements Callable {

    public final SessionWithRemovedEventDaoImpl dao;

    public final SessionWithRemovedEventEntity entity;

    public SessionEventDeleteCallable(SessionWithRemovedEventDaoImpl sessionWithRemovedEventDaoImpl, SessionWithRemovedEventEntity sessionWithRemovedEventEntity) {
        this.dao = sessionWithRemovedEventDaoImpl;
        this.entity = sessionWithRemovedEventEntity;
    }

    @Override
    public final Object call() {
        // endTransaction in finally always runs. If handle throws, the success mark is never set
        // and the delete is rolled back.
        this.dao.database.beginTransaction();
        try {
            this.dao.sessionDeleteAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
