package app.store.data;

import android.os.CancellationSignal;

import app.ui.adapters.CompilationDao;
import adapters.DeletionAdapter;
import app.core.BaseBinder;
import history.QueryContinuation;
import app.holder.TaggedHolder;
import lambdas.SuspendFunction;
import market.ruplay.store.platform.db.AppDatabase_Impl;

/**
 * DAO over the search_history table, keyed by the text column passed to the base binder.
 */
public final class SearchHistoryDao extends BaseBinder {
    public final AppDatabase_Impl database;
    public final DeletionAdapter deleteAdapter;
    public final CompilationDao insertAdapter;

    public SearchHistoryDao(AppDatabase_Impl appDatabase_Impl) {
        super("search_history", "text");
        this.database = appDatabase_Impl;
        this.insertAdapter = new CompilationDao(appDatabase_Impl, 18);
        // These adapters are built but not kept. Only the ones stored in fields can be used later.
        new CompilationDao(appDatabase_Impl, 19);
        new CompilationDao(appDatabase_Impl, 20);
        new DeletionAdapter(appDatabase_Impl, 9);
        this.deleteAdapter = new DeletionAdapter(appDatabase_Impl, 10);
    }

    @Override // app.core.BaseBinder
    public final Object executeQuery(TaggedHolder taggedHolder, QueryContinuation continuation) {
        // Kind 0 selects the count read in QueryIntCallable.
        QueryIntCallable callable = new QueryIntCallable(this, taggedHolder, 0);
        // A fresh signal per call lets this query be cancelled on its own without affecting
        // others.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return com.bumptech.glide.d_2.C(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override // app.core.BaseBinder
    public final Object suspendLoad(SuspendFunction suspendFunction, SuspendedCallState suspendedCallState) {
        // Kind 1 and kind 0 below pick different transaction bodies over the same database.
        SearchHistoryTransaction transaction = new SearchHistoryTransaction(this, suspendFunction, 1);
        return com.bumptech.glide.d_2.B(this.database, transaction, suspendedCallState);
    }

    @Override // app.core.BaseBinder
    public final Object emitSuspend(Object obj, SuspendedCallState suspendedCallState) {
        SearchHistoryTransaction transaction = new SearchHistoryTransaction(this, (SuspendFunction) obj, 0);
        return com.bumptech.glide.d_2.B(this.database, transaction, suspendedCallState);
    }
}
