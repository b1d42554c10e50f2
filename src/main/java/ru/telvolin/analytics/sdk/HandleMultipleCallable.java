/*
 * Applies the error-event update adapter to a whole list inside one database transaction.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HandleMultipleCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List list;

    public HandleMultipleCallable(ErrorEventDaoImpl errorEventDao, ArrayList list) {
        this.dao = errorEventDao;
        this.list = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back every update in the list.
            this.dao.errorEventUpdateAdapter.handleMultiple(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
