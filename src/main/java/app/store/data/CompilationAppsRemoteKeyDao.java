package app.store.data;

import E0.BaseBinder;
import J2.CompilationDao;
import J2.RemoteKeyUpdateAdapter;
import K.TaggedHolder;
import android.os.CancellationSignal;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import app.history.Continuation2;
import qe.RemoteKey;
import te.SuspendFunction;

/**
 * DAO for the compilation_apps_remote_key table, keyed by id.
 */
public final class CompilationAppsRemoteKeyDao extends BaseBinder {
   public final AppDatabase_Impl database;
   public final CompilationDao compilationInserter;
   public final CompilationDao remoteKeyInserter;
   public final RemoteKeyUpdateAdapter remoteKeyUpdater;

   public CompilationAppsRemoteKeyDao(AppDatabase_Impl database) {
      super("compilation_apps_remote_key", "id");
      this.database = database;
      this.compilationInserter = new CompilationDao(database, 12);
      this.remoteKeyInserter = new CompilationDao(database, 13);
      // These two adapters are built but not kept.
      new CompilationDao(database, 14);
      new RemoteKeyUpdateAdapter(database, 5);
      this.remoteKeyUpdater = new RemoteKeyUpdateAdapter(database, 6);
   }

   @Override
   public final Object executeQuery(TaggedHolder query, Continuation2 continuation) {
      CancellationSignal signal = new CancellationSignal();
      RemoteKeyQueryCallable callable = new RemoteKeyQueryCallable(this, query, 0);
      // Counts run on a cancellable read, not inside a write transaction.
      return com.bumptech.glide.d_2.C(this.database, false, signal, callable, continuation);
   }

   @Override
   public final Object loadSuspend(SuspendFunction function, SuspendedCallState state) {
      // Mode 1 returns the inserted row id; emitSuspend below uses mode 0 to update an existing
      // key.
      RemoteKey key = (RemoteKey)(Object)function;
      EntityWriteCallable callable = new EntityWriteCallable(this, key, 1);
      return com.bumptech.glide.d_2.B(this.database, callable, state);
   }

   @Override
   public final Object emitSuspend(Object entity, SuspendedCallState state) {
      RemoteKey key = (RemoteKey)entity;
      EntityWriteCallable callable = new EntityWriteCallable(this, key, 0);
      return com.bumptech.glide.d_2.B(this.database, callable, state);
   }
}
