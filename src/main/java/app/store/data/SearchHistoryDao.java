/*
 * Binds search history storage to Room's coroutine helpers, passing search_history and text to
 * BaseBinder. Reads go through QueryIntCallable outside a transaction. Both writes go through
 * EntryWriteTask inside a transaction and differ only in the kind they pass.
 */
package app.store.data;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.ui.adapters.CompilationDao;
import adapters.DeletionAdapter;
import app.core.BaseBinder;
import kotlin.coroutines.Continuation;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class SearchHistoryDao extends BaseBinder {
    public final AppDatabase_Impl database;
    public final DeletionAdapter deleteAdapter;
    public final CompilationDao insertAdapter;

    public SearchHistoryDao(AppDatabase_Impl appDatabase_Impl) {
        super("search_history", "text");
        this.database = appDatabase_Impl;
        this.insertAdapter = new CompilationDao(appDatabase_Impl, 18);
        new CompilationDao(appDatabase_Impl, 19);
        new CompilationDao(appDatabase_Impl, 20);
        new DeletionAdapter(appDatabase_Impl, 9);
        this.deleteAdapter = new DeletionAdapter(appDatabase_Impl, 10);
    }

    @Override // app.core.BaseBinder
    public final Object executeQuery(SupportSQLiteQuery taggedHolder, Continuation continuation) {
        // Kind 0 makes the callable return the first column of the first row, or 0 when there is
        // no row.
        QueryIntCallable callable = new QueryIntCallable(this, taggedHolder, 0);
        // A fresh signal for each call lets cancelling the calling coroutine cancel just this
        // query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override // app.core.BaseBinder
    public final Object loadSuspend(Object suspendFunction, Continuation suspendedCallState) {
        // The cast throws ClassCastException for anything but a SearchHistoryEntity; true runs the
        // task inside a transaction.
        EntryWriteTask transaction = new EntryWriteTask(this, (SearchHistoryEntity) suspendFunction, 1);
        return CoroutinesRoom.execute(this.database, true, transaction, suspendedCallState);
    }

    @Override // app.core.BaseBinder
    public final Object emitSuspend(Object obj, Continuation suspendedCallState) {
        // Same as loadSuspend, except that the task's kind is 0 instead of 1.
        EntryWriteTask transaction = new EntryWriteTask(this, (SearchHistoryEntity) obj, 0);
        return CoroutinesRoom.execute(this.database, true, transaction, suspendedCallState);
    }
}
