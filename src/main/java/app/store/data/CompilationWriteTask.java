/*
 * Runs one of four compilation writes against the repository's Room database as a Callable, chosen
 * by kind, each inside its own transaction. Case 0 deletes every compilation row whose id is not
 * in the given list. Case 1 inserts the list through the compilation DAO and returns that call's
 * result. The remaining two cases pass the list to DeletionAdapter instances held in two different
 * repository fields. Each branch commits only when its work returns; an exception skips
 * setTransactionSuccessful, so endTransaction rolls the write back.
 */
package app.store.data;

import app.ui.adapters.CompilationDao;
import adapters.DeletionAdapter;
import kotlin.Unit;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompilationWriteTask implements Callable {
    public final int kind;
    public final AppDataLoader repository;
    public final ArrayList ids;

    public CompilationWriteTask(AppDataLoader appDataLoader, ArrayList idList, int i) {
        this.kind = i;
        this.repository = appDataLoader;
        this.ids = idList;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Builds one placeholder per id, so three ids give "not in (?,?,?)". The SQL text
                // depends on the list size and is compiled fresh on each call.
                StringBuilder sb = new StringBuilder("Delete from compilation where compilationId not in (");
                ArrayList idList = this.ids;
                StringUtil.appendPlaceholders(sb, idList.size());
                sb.append(")");
                String sql = sb.toString();
                AppDataLoader repository = this.repository;
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) repository.database;
                //noinspection resource
                SupportSQLiteStatement statement = appDatabase.compileStatement(sql);
                Iterator it = idList.iterator();
                // SQLite bind positions start at 1, so the first id goes to index 1 and the rest
                // follow the list's iteration order.
                int i = 1;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    statement.bindString(i, str);
                    i++;
                }
                androidx.room.RoomDatabase db = (AppDatabase_Impl) repository.database;
                // The statement is compiled before the transaction begins but only executed inside
                // it.
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                AppDataLoader repository2 = this.repository;
                AppDatabase_Impl appDatabase2 = (AppDatabase_Impl) repository2.database;
                appDatabase2.beginTransaction();
                try {
                    // The list is passed to the DAO as is, and its result becomes the task's
                    // return value once the commit is marked.
                    Object insertedIds = ((CompilationDao) repository2.dataSource).insertAndReturnIdsList(this.ids);
                    appDatabase2.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    appDatabase2.endTransaction();
                }
            case 2:
                AppDataLoader repository3 = this.repository;
                AppDatabase_Impl appDatabase3 = (AppDatabase_Impl) repository3.database;
                appDatabase3.beginTransaction();
                try {
                    ((DeletionAdapter) repository3.consumerContext).handleMultiple(this.ids);
                    appDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase3.endTransaction();
                }
            // Any kind other than 0, 1 or 2 lands here and uses the helper field instead of
            // consumerContext.
            default:
                AppDataLoader repository4 = this.repository;
                AppDatabase_Impl appDatabase4 = (AppDatabase_Impl) repository4.database;
                appDatabase4.beginTransaction();
                try {
                    ((DeletionAdapter) repository4.helper).handleMultiple(this.ids);
                    appDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase4.endTransaction();
                }
        }
    }
}
