/*
 * Data access for the compilation_apps_remote_key table, keyed by the id column given to the base
 * binder. Each operation wraps a callable and runs it on the database through CoroutinesRoom.
 * Reads use RemoteKeyQueryCallable in mode 0 without a transaction, and writes use
 * EntityWriteCallable inside one. Those callables reach the adapters built in the constructor
 * through this object's fields.
 */
package app.store.data;

import adapters.DeletionAdapter;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.core.BaseBinder;
import app.ui.adapters.CompilationDao;
import kotlin.coroutines.Continuation;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import qe.RemoteKey;

public final class CompilationAppsRemoteKeyDao extends BaseBinder {
   public final AppDatabase_Impl database;
   public final CompilationDao compilationInserter;
   public final CompilationDao remoteKeyInserter;
   public final DeletionAdapter remoteKeyUpdater;

   public CompilationAppsRemoteKeyDao(AppDatabase_Impl database) {
      super("compilation_apps_remote_key", "id");
      this.database = database;
      // The mode 12 and 13 adapters are the two insert paths of EntityWriteCallable; the mode-14
      // CompilationDao and the mode-5 DeletionAdapter are built but not kept in fields.
      this.compilationInserter = new CompilationDao(database, 12);
      this.remoteKeyInserter = new CompilationDao(database, 13);
      new CompilationDao(database, 14);
      new DeletionAdapter(database, 5);
      this.remoteKeyUpdater = new DeletionAdapter(database, 6);
   }

   @Override
   public final Object executeQuery(SupportSQLiteQuery query, Continuation continuation) {
      // A fresh CancellationSignal for each query lets coroutine cancellation stop this read, and
      // the false flag runs it outside a transaction.
      CancellationSignal signal = new CancellationSignal();
      RemoteKeyQueryCallable callable = new RemoteKeyQueryCallable(this, query, 0);
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }

   @Override
   public final Object loadSuspend(Object function, Continuation state) {
      RemoteKey key = (RemoteKey)function;
      // Mode 1 inserts the key and returns its new row id, while the emit path below uses mode 0
      // to hand the key to the updater.
      EntityWriteCallable callable = new EntityWriteCallable(this, key, 1);
      return CoroutinesRoom.execute(this.database, true, callable, state);
   }

   @Override
   public final Object emitSuspend(Object entity, Continuation state) {
      RemoteKey key = (RemoteKey)entity;
      EntityWriteCallable callable = new EntityWriteCallable(this, key, 0);
      return CoroutinesRoom.execute(this.database, true, callable, state);
   }
}
