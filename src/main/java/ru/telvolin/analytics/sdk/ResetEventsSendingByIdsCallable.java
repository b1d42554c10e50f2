/*
 * Builds an UPDATE for exactly the given ids at call time and runs it in a transaction on the
 * DAO's database. Unlike the reset-all callables, the statement is compiled fresh on each call and
 * is not pooled.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Handles every listed id in one transaction, so either all are applied or none.
 */
public final class ResetEventsSendingByIdsCallable implements Callable {

    public final CommonEventsDaoImpl database;
    public final List ids;


    public ResetEventsSendingByIdsCallable(
            CommonEventsDaoImpl database,
            ArrayList ids
    ) {
        this.database = database;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("UPDATE common_events SET is_sending = 0 WHERE id IN (");
        // Adds one placeholder per id. For ids [3, 8] the SQL becomes "... WHERE id IN (?,?)", and
        // the loop below binds 3 to index 1 and 8 to index 2.
        androidx.room.util.StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement statement = database.database.compileStatement(builder.toString());
        for (int i = 0; i < ids.size(); i++) {
            // Bind indexes are 1-based. Each element must be a non-null Long for the cast and
            // unboxing to succeed.
            statement.bindLong(i + 1, (Long) ids.get(i));
        }
        database.database.beginTransaction();
        try {
            // An empty list makes no change, but the transaction still commits.
            statement.executeUpdateDelete();
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
