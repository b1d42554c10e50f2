/*
 * Runs one of three unrelated jobs chosen by mode, so callers can submit each as a Callable. Mode
 * 0 merges purchase records into the history listener's cache. Mode 1 deletes compilation links
 * whose package is not in a given list. Any other mode runs the showcase DAO's banner reference
 * statement. Both database modes run their update inside a transaction and return Unit.instance,
 * while mode 0 returns null.
 */
package app.billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.store.data.AppDataLoader;
import app.store.data.ShowcaseDao;
import app.ui.utils.ViewUtils;

import collections.Unit;

import io.ktor.utils.io.v_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import market.ruplay.store.platform.db.AppDatabase_Impl;

import sqlite.SqliteStatement;

public final class CallableTask implements Callable {
   /**
    * Meaning depends on mode: a HashMap of records for 0, a list of package names for 1, and for
    * the rest a String bound into two placeholders.
    */
   public final Serializable ids;
   public final int mode;
   public final Object target;
   public final Object value;

   public CallableTask(Object target, Serializable ids, Object value, int mode) {
      this.mode = mode;
      this.target = target;
      this.ids = ids;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.mode) {
         case 0: {
            HashMap purchases = (HashMap)this.ids;
            Map skus = (Map)this.value;
            PurchaseHistoryListener listener = (PurchaseHistoryListener)this.target;
            listener.updateCache(purchases, skus);
            return null;
         }
         case 1: {
            StringBuilder builder = ViewUtils.newStringBuilder("\n        Delete from apps_compilations_ref\n            where compilationId = ? and\n                packageName not in (");
            ArrayList packageNames = (ArrayList)this.ids;
            // one "?" placeholder per package name
            v_2.d(packageNames.size(), builder);
            String sql = builder.append(")").append("\n").append("    ").toString();
            // Example: value "c1" and ids ["a","b"] bind "c1" at index 1, "a" at 2 and "b" at 3,
            // deleting rows of compilation c1 for every package other than a and b.
            AppDataLoader loader = (AppDataLoader)this.target;
            SqliteStatement statement = ((AppDatabase_Impl)loader.database).compileStatement(sql);
            statement.bindString(1, (String)this.value);
            int index = 2;
            for (String packageName : (ArrayList<String>)packageNames) {
               statement.bindString(index, packageName);
               index++;
            }

            RoomDatabase database = (AppDatabase_Impl)loader.database;
            // The statement is compiled before the transaction opens; if executeUpdateDelete
            // throws, setTransactionSuccessful is skipped and endTransaction in finally ends the
            // transaction without committing.
            database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.instance;
         }
         default: {
            ShowcaseDao dao = (ShowcaseDao)this.target;
            RoomDatabase database = dao.db;
            SharedSQLiteStatement query = dao.bannerRefQuery;
            SqliteStatement statement = query.acquire();
            String first = (String)this.ids;
            statement.bindString(1, first);
            statement.bindString(2, (String)this.value);
            statement.bindString(3, first);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               // The outer finally gives the shared statement back to the query even if
               // beginTransaction itself throws.
               query.release(statement);
            }

            return Unit.instance;
         }
      }
   }
}
