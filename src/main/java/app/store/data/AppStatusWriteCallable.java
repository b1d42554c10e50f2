/*
 * Writes one package's install status, session id and version name through a pooled shared
 * statement inside a database transaction, and returns Unit. The DAO converts the status to text,
 * a null session id or version name is bound as SQL NULL, and the package name fills the fourth
 * parameter.
 */
package app.store.data;

import adapters.SharedStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import app.models.InstallState;
import java.util.concurrent.Callable;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppStatusWriteCallable implements Callable {
   public final AppStatusDao converters;
   public final InstallState status;
   public final Long sessionId;
   public final String versionName;
   public final String packageName;

   public AppStatusWriteCallable(AppStatusDao converters, InstallState status, Long sessionId, String versionName, String packageName) {
      this.converters = converters;
      this.status = status;
      this.sessionId = sessionId;
      this.versionName = versionName;
      this.packageName = packageName;
   }

   @Override
   public final Object call() {
      AppStatusDao dao = this.converters;
      SharedSQLiteStatement pool = dao.statementPool;
      RoomDatabase database = (AppDatabase_Impl)dao.database;
      // The statement is borrowed from the DAO's pool here and handed back in the outer finally,
      // so it returns to the pool after execution whether the insert succeeds or throws.
      SupportSQLiteStatement statement = pool.acquire();
      statement.bindString(1, AppStatusDao.toStatusText(dao, this.status));
      Long session = this.sessionId;
      if (session == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, session);
      }

      String version = this.versionName;
      if (version == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, version);
      }

      statement.bindString(4, this.packageName);

      // The transaction ends in the inner finally before the statement goes back to the pool; if
      // setTransactionSuccessful is not reached, endTransaction rolls the insert back.
      try {
         database.beginTransaction();

         try {
            statement.executeInsert();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         pool.release(statement);
      }

      return Unit.INSTANCE;
   }
}
