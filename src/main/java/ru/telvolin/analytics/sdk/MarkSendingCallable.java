/*
 * Sets is_sending to 1 on the error_events rows with the given ids, all in one transaction, and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarkSendingCallable implements Callable {
    public final ErrorEventDaoImpl errorEventDao;
    public final List ids;

    public MarkSendingCallable(ErrorEventDaoImpl errorEventDao, ArrayList list) {
        this.errorEventDao = errorEventDao;
        this.ids = list;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("UPDATE error_events SET is_sending = 1 where id IN (");
        // Emits one ? per id, so three ids give IN (?,?,?), bound in list order from position 1.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        SupportSQLiteStatement compileStatement = this.errorEventDao.database.compileStatement(sb.toString());
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id binds NULL and marks no row, since id IN (NULL) is never true.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Only the execution runs inside the transaction; if it throws, the success flag is never
        // set and endTransaction in finally rolls back.
        this.errorEventDao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.errorEventDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.errorEventDao.database.endTransaction();
        }
    }
}
