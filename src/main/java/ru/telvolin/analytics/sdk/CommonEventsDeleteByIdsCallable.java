/*
 * Deletes a batch of common_events rows by id within one transaction. call builds an IN list with
 * one placeholder per id and binds each id in list order. It then runs the statement between
 * beginTransaction and endTransaction and returns Unit once it commits.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommonEventsDeleteByIdsCallable implements Callable {

    public final CommonEventsDaoImpl dao;

    public final List ids;

    public CommonEventsDeleteByIdsCallable(CommonEventsDaoImpl commonEventsDaoImpl, ArrayList arrayList) {
        this.dao = commonEventsDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("DELETE FROM common_events WHERE id IN (");
        // one placeholder per id
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(builder.toString());
        List<Long> list = this.ids;
        // SQLite parameters are 1-based. For ids [4, 9] the SQL ends "IN (?,?)", with 4 bound at
        // position 1 and 9 at position 2.
        int index = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, l);
            }
            index++;
        }
        // The transaction starts only after binding. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the delete back.
        this.dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
