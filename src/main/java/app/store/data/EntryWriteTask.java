/*
 * Applies one write of a search history entry inside a Room transaction, with kind choosing
 * between the DAO's delete adapter and its insert adapter.
 */
package app.store.data;

import kotlin.Unit;
import java.util.concurrent.Callable;

public final class EntryWriteTask implements Callable {

    public final int kind;
    public final SearchHistoryDao repository;
    public final SearchHistoryEntity entry;


    public EntryWriteTask(SearchHistoryDao searchHistoryDao, SearchHistoryEntity suspendFunction, int i) {
        this.kind = i;
        this.repository = searchHistoryDao;
        this.entry = suspendFunction;
    }

    @Override
    public final Object call() {
        // 0 updates the entry (upsert after an ignored insert); any other value inserts it and returns the new row id.
        switch (kind) {
            // The entry goes to deleteAdapter.handle. Unit is returned only after the commit is
            // marked, and a throw rolls the transaction back.
            case 0:
                SearchHistoryDao searchHistoryDao = this.repository;
                androidx.room.RoomDatabase db = searchHistoryDao.database;
                db.beginTransaction();
                try {
                    searchHistoryDao.deleteAdapter.handle(entry);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                SearchHistoryDao searchHistoryDao2 = this.repository;
                androidx.room.RoomDatabase db2 = searchHistoryDao2.database;
                db2.beginTransaction();
                try {
                    // insertAndReturnId gives the new row id, which is returned boxed as the task
                    // result once the transaction is marked successful.
                    Long insertedId = searchHistoryDao2.insertAdapter.insertAndReturnId(entry);
                    db2.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
