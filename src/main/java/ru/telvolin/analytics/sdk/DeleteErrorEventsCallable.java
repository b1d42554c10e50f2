/*
 * Deletes the error_events rows whose ids are in the given list within one transaction and returns
 * Unit when run.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteErrorEventsCallable implements Callable {
    public final ErrorEventDaoImpl errorEventDao;
    public final List ids;

    public DeleteErrorEventsCallable(ErrorEventDaoImpl errorEventDao, ArrayList list) {
        this.errorEventDao = errorEventDao;
        this.ids = list;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("DELETE FROM error_events WHERE id IN (");
        // There is one ? per id, so the list size fixes the statement's shape: ids 7 and 9 give IN
        // (?,?), bound in list order from position 1.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        SupportSQLiteStatement compileStatement = this.errorEventDao.database.compileStatement(sb.toString());
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id is bound as SQL NULL, which matches no row under IN.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Compiling and binding happen before the transaction and only the execute runs inside it;
        // if it throws, the success flag is never set and endTransaction in finally rolls back.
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
