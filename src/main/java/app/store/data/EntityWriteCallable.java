/*
 * Performs one RemoteKey write through the adapters held by CompilationAppsRemoteKeyDao, each
 * inside its own transaction. Mode 0 passes the key to the updater, mode 1 inserts it and returns
 * the new row id, and any other mode inserts it and returns Unit.
 */
package app.store.data;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.concurrent.Callable;
import qe.RemoteKey;

public final class EntityWriteCallable implements Callable {
   public final int mode;
   public final CompilationAppsRemoteKeyDao dao;
   public final RemoteKey entity;

   public EntityWriteCallable(CompilationAppsRemoteKeyDao dao, RemoteKey entity, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      CompilationAppsRemoteKeyDao keyDao;
      RoomDatabase database;
      switch(this.mode) {
      case 0:
         keyDao = this.dao;
         database = keyDao.database;
         // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
         // write back before the exception propagates.
         database.beginTransaction();

         try {
            keyDao.remoteKeyUpdater.handle(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         return Unit.INSTANCE;
      case 1:
         keyDao = this.dao;
         database = keyDao.database;
         database.beginTransaction();

         Long id;
         try {
            id = keyDao.compilationInserter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         // The id is returned only after the transaction has closed successfully; on failure the
         // exception leaves before this return.
         return id;
      default:
         keyDao = this.dao;
         database = keyDao.database;
         database.beginTransaction();

         try {
            keyDao.remoteKeyInserter.insert(this.entity);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         return Unit.INSTANCE;
      }
   }
}
