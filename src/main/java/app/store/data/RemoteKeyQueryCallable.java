/*
 * Runs a raw query against the remote-key DAO's database and maps the cursor to a row count in
 * mode 0, or to one optional RemoteKey in any other mode. Both paths close the cursor.
 */
package app.store.data;

import androidx.sqlite.db.SupportSQLiteQuery;
import android.database.Cursor;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import qe.RemoteKey;

public final class RemoteKeyQueryCallable implements Callable {
   public final int mode;
   public final CompilationAppsRemoteKeyDao dao;
   public final SupportSQLiteQuery query;

   public RemoteKeyQueryCallable(CompilationAppsRemoteKeyDao dao, SupportSQLiteQuery query, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Object result;
      Cursor cursor;
      String id;
      boolean found;
      switch(this.mode) {
      case 0:
         cursor = DBUtil.query(this.dao.database, this.query, false, null);

         Integer count;
         // The labelled block takes the first column of the first row as the count, or 0 when
         // there are no rows, and closes the cursor on both exits.
         readCount: {
            try {
               if (cursor.moveToFirst()) {
                  count = cursor.getInt(0);
                  break readCount;
               }
            } finally {
               cursor.close();
            }

            count = 0;
         }

         return count;
      default:
         cursor = DBUtil.query(this.dao.database, this.query, false, null);

         try {
            found = cursor.moveToFirst();
            // When the result has no rows, result stays null and the method returns null instead
            // of a key.
            result = null;
            if (found) {
               // getColumnIndex returns -1 instead of throwing, so a missing id column gives a
               // null id, and a missing or NULL nextKey gives a null next key.
               int idIndex = CursorUtil.getColumnIndex(cursor, "id");
               int nextKeyIndex = CursorUtil.getColumnIndex(cursor, "nextKey");
               if (idIndex == -1) {
                  id = null;
               } else {
                  id = cursor.getString(idIndex);
               }

               if (nextKeyIndex != -1 && !cursor.isNull(nextKeyIndex)) {
                  result = cursor.getInt(nextKeyIndex);
               }

               RemoteKey key = new RemoteKey(id, (Integer)result);
               result = key;
            }
         } finally {
            cursor.close();
         }

         return result;
      }
   }
}
