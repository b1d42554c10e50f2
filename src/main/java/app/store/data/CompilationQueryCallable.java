/*
 * Reads Compilation rows from the database behind AppDataLoader, either as one optional record in
 * mode 0 or as a list in any other mode. Both paths resolve all seven column indexes by name
 * before reading, so a result that lacks any of them throws before any row is read. The cursor is
 * closed in every case. The query is released right after a mode-0 read, and for mode 1 only when
 * finalize runs.
 */
package app.store.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import app.model2.Compilation;

public final class CompilationQueryCallable implements Callable {
   public final int mode;
   public final AppDataLoader repository;
   public final RoomSQLiteQuery query;

   public CompilationQueryCallable(AppDataLoader repository, RoomSQLiteQuery query, int mode) {
      this.mode = mode;
      this.repository = repository;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor;
      AppDatabase_Impl database;
      RoomSQLiteQuery roomQuery;
      switch(this.mode) {
      case 0:
         database = (AppDatabase_Impl)this.repository.database;
         roomQuery = this.query;
         // The false flag skips copying the cursor into memory, and the null signal means this
         // read cannot be cancelled.
         cursor = DBUtil.query(database, roomQuery, false, null);

         Compilation compilation;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compilationId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appsCount");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int miniIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "miniIcon");
            int fullIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullIcon");
            int bgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgType");
            // Only the first row is read; when the result is empty the method returns null rather
            // than throwing.
            compilation = null;
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               int appsCount = cursor.getInt(countIndex);
               String color;
               // color, miniIcon and fullIcon are nullable and are checked before reading, while
               // id, name, appsCount and bgType are read directly.
               if (cursor.isNull(colorIndex)) {
                  color = null;
               } else {
                  color = cursor.getString(colorIndex);
               }

               String miniIcon;
               if (cursor.isNull(miniIconIndex)) {
                  miniIcon = null;
               } else {
                  miniIcon = cursor.getString(miniIconIndex);
               }

               String fullIcon = null;
               if (!cursor.isNull(fullIconIndex)) {
                  fullIcon = cursor.getString(fullIconIndex);
               }

               int bgType = cursor.getInt(bgTypeIndex);
               compilation = new Compilation(id, name, appsCount, color, miniIcon, fullIcon, bgType);
            }
         } finally {
            // Closing and releasing inside finally frees the cursor and the query's bindings even
            // when a column lookup throws.
            cursor.close();
            roomQuery.release();
         }

         return compilation;
      default:
         database = (AppDatabase_Impl)this.repository.database;
         roomQuery = this.query;
         cursor = DBUtil.query(database, roomQuery, false, null);

         ArrayList compilations;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compilationId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appsCount");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int miniIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "miniIcon");
            int fullIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullIcon");
            int bgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgType");
            // The list is sized to the row count up front, so 12 rows fill it without resizing,
            // and an empty result gives an empty list, not null.
            compilations = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included, exactly once.
            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               int appsCount = cursor.getInt(countIndex);
               String color;
               if (cursor.isNull(colorIndex)) {
                  color = null;
               } else {
                  color = cursor.getString(colorIndex);
               }

               String miniIcon;
               if (cursor.isNull(miniIconIndex)) {
                  miniIcon = null;
               } else {
                  miniIcon = cursor.getString(miniIconIndex);
               }

               String fullIcon;
               if (cursor.isNull(fullIconIndex)) {
                  fullIcon = null;
               } else {
                  fullIcon = cursor.getString(fullIconIndex);
               }

               int bgType = cursor.getInt(bgTypeIndex);
               Compilation row = new Compilation(id, name, appsCount, color, miniIcon, fullIcon, bgType);
               compilations.add(row);
            }
         } finally {
            // Only the cursor is closed here; in mode 1 the query is released later, in finalize.
            cursor.close();
         }

         return compilations;
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Mode 1 releases the query when the callable is finalized, and every other mode falls back
      // to the default finalization.
      switch (mode) {
         case 1:
            query.release();
            break;
         default:
            super.finalize();
      }
   }
}
