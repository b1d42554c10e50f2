package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Handles every listed id in one transaction, so either all are applied or none.
 */
public final class EventDeleteMultipleCallable implements Callable {

    public final CommonEventsDaoImpl database;
    public final List ids;


    public EventDeleteMultipleCallable(
            CommonEventsDaoImpl database,
            ArrayList ids
    ) {
        this.database = database;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        database.database.beginTransaction();
        try {
            // An empty list makes no change, but the transaction still commits.
            database.updateAdapter.handleMultiple(ids);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
