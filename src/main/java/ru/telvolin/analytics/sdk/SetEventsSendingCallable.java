/*
 * Marks a batch of common_events rows as being sent by setting is_sending to 1 for each listed id,
 * in one transaction. call sizes the IN list to the ids, binds them in order and executes the
 * update, returning Unit once it commits.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SetEventsSendingCallable implements Callable {

    public final CommonEventsDaoImpl dao;

    public final List ids;

    public SetEventsSendingCallable(CommonEventsDaoImpl commonEventsDaoImpl, ArrayList arrayList) {
        this.dao = commonEventsDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("UPDATE common_events SET is_sending = 1 where id IN (");
        // one placeholder per id
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(builder.toString());
        List<Long> list = this.ids;
        // Binding starts at 1. For ids [2, 5, 8] the SQL ends "IN (?,?,?)" and the ids fill
        // positions 1, 2 and 3.
        int index = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, l);
            }
            index++;
        }
        // If executeUpdateDelete throws, endTransaction runs without the success mark, so no row
        // keeps the new flag.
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
