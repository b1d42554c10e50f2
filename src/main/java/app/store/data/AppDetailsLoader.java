/*
 * Loads related rows for a batch of package names from the Room database into a caller-supplied
 * ArrayMap keyed by package name. Each load method turns the map's key set into one SELECT ... IN
 * (?,...) query, binds every key, and walks the cursor, filing each row under the key that matches
 * its packageName. Screenshots, rates and compilations are appended to ArrayList values the caller
 * must already have put in the map, while own rates replace the value itself. Maps with more than
 * 999 keys are split into chunks by Room's RelationUtil, which calls back through a MapConsumer
 * built from this loader and a kind number.
 */
package app.store.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import app.ui.adapters.CompilationDao;
import adapters.DeletionAdapter;
import adapters.SharedStatement;
import app.model2.AppRate;
import app.model2.AppScreenshot;
import app.model2.Compilation;
import app.model2.OwnRateEntity;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class AppDetailsLoader {
    public final AppDatabase_Impl database;
    public final CompilationDao rateAdapter;
    public final CompilationDao compilationAdapter;
    public final CompilationDao ownRateAdapter;
    public final CompilationDao screenshotAdapter;
    public final CompilationDao compilationRefAdapter;
    public final DeletionAdapter statusAdapter;
    public final DeletionAdapter actionAdapter;
    public final DeletionAdapter downloadAdapter;
    public final DeletionAdapter installAdapter;
    public final SharedStatement sessionAdapter;

    /**
     * All helpers are built over the same database instance that the load methods query.
     */
    public AppDetailsLoader(AppDatabase_Impl database) {
        this.database = database;
        this.rateAdapter = new CompilationDao(database, 7);
        this.compilationAdapter = new CompilationDao(database, 8);
        this.ownRateAdapter = new CompilationDao(database, 9);
        this.screenshotAdapter = new CompilationDao(database, 10);
        this.compilationRefAdapter = new CompilationDao(database, 11);
        this.statusAdapter = new DeletionAdapter(database, 1);
        this.actionAdapter = new DeletionAdapter(database, 2);
        this.downloadAdapter = new DeletionAdapter(database, 3);
        this.installAdapter = new DeletionAdapter(database, 4);
        this.sessionAdapter = new SharedStatement(database, 16);
    }

    /**
     * Appends one AppScreenshot per matching row to the ArrayList held under its package name. An
     * empty map returns before any query is built. Keys whose value is null are still bound into
     * the query, but their rows are dropped.
     */
    public final void loadScreenshots(ArrayMap map) {
        java.util.Set keySet = map.keySet();
        java.util.Set cache = keySet;
        if (cache.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            // Room slices the map into sub-maps of at most 999 entries, SQLite's default
            // bound-variable limit, and passes each one to the callback. true tells it the values
            // are collections filled in place, so nothing has to be copied back.
            RelationUtil.recursiveFetchArrayMap(map, true, new MapConsumer(this, 0));
            return;
        }
        // Example: keys {"a","b"} produce a query ending in IN (?,?), with "a" bound at position 1
        // and "b" at position 2, in key-set iteration order.
        StringBuilder sb = new StringBuilder("SELECT `id`,`packageName`,`screenshot` FROM `app_localized_screenshots` WHERE `packageName` IN (");
        int size = cache.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String querySql = sb.toString();
        TreeMap statementCache = RoomSQLiteQuery.queryPool;
        // Room hands out a pooled query object sized for size bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(querySql, size);
        Iterator iterator = keySet.iterator();
        // SQLite bind positions start at 1, not 0.
        int index = 1;
        while (true) {
            Iterator hashController = iterator;
            if (!hashController.hasNext()) {
                break;
            }
            query.bindString(index, (String) hashController.next());
            index++;
        }
        AppDatabase_Impl db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The column is looked up by name to match rows to keys. When it is absent the method
            // returns -1 and adds nothing, and the finally block still closes the cursor.
            int indexOfColumn = CursorUtil.getColumnIndex(cursor, "packageName");
            if (indexOfColumn == -1) {
                return;
            }
            // A package with several screenshots gets one entry per row, in cursor order.
            while (cursor.moveToNext()) {
                String queryValue = cursor.getString(indexOfColumn);
                ArrayList list = (ArrayList) map.get(queryValue);
                if (list != null) {
                    // Positions 0 to 2 follow the SELECT order: id, packageName, screenshot.
                    list.add(new AppScreenshot(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2)
                    ));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same flow as loadScreenshots, but over app_rate: each matching row adds one AppRate to its
     * key's list.
     */
    public final void loadRates(ArrayMap map) {
        java.util.Set keySet = map.keySet();
        java.util.Set cache = keySet;
        if (cache.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            // Chunked the same way as the screenshots; the values are lists, so true is passed.
            RelationUtil.recursiveFetchArrayMap(map, true, new MapConsumer(this, 2));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `packageName`,`rate`,`count`,`percent` FROM `app_rate` WHERE `packageName` IN (");
        int size = cache.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String querySql = sb.toString();
        TreeMap statementCache = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(querySql, size);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator hashController = iterator;
            if (!hashController.hasNext()) {
                break;
            }
            query.bindString(index, (String) hashController.next());
            index++;
        }
        AppDatabase_Impl db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int indexOfColumn = CursorUtil.getColumnIndex(cursor, "packageName");
            if (indexOfColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String queryValue = cursor.getString(indexOfColumn);
                ArrayList list = (ArrayList) map.get(queryValue);
                if (list != null) {
                    String pkgName = cursor.getString(0);
                    int rate = cursor.getInt(1);
                    int count = cursor.getInt(2);
                    float percent = cursor.getFloat(3);
                    // The AppRate constructor takes rate, percent, count, then packageName, which
                    // is not the SELECT column order, so the values are first read into named
                    // locals.
                    list.add(new AppRate(rate, percent, count, pkgName));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Joins apps_compilations_ref with compilation, so one package gains one Compilation per
     * reference row and can end up with several.
     */
    public final void loadCompilations(ArrayMap map) {
        java.util.Set keySet = map.keySet();
        java.util.Set cache = keySet;
        if (cache.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new MapConsumer(this, 1));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `compilation`.`compilationId` AS `compilationId`,`compilation`.`name` AS `name`,`compilation`.`appsCount` AS `appsCount`,`compilation`.`color` AS `color`,`compilation`.`miniIcon` AS `miniIcon`,`compilation`.`fullIcon` AS `fullIcon`,`compilation`.`bgType` AS `bgType`,_junction.`packageName` FROM `apps_compilations_ref` AS _junction INNER JOIN `compilation` ON (_junction.`compilationId` = `compilation`.`compilationId`) WHERE _junction.`packageName` IN (");
        int size = cache.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String querySql = sb.toString();
        TreeMap statementCache = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(querySql, size);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator hashController = iterator;
            if (!hashController.hasNext()) {
                break;
            }
            query.bindString(index, (String) hashController.next());
            index++;
        }
        AppDatabase_Impl db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 7 is _junction.packageName, the eighth selected column, so there is no
                // name lookup and no -1 check here.
                String queryValue = cursor.getString(7);
                ArrayList list = (ArrayList) map.get(queryValue);
                if (list != null) {
                    String compilationId = cursor.getString(0);
                    String name = cursor.getString(1);
                    int appsCount = cursor.getInt(2);
                    // color, miniIcon and fullIcon may be NULL and become null; every other column
                    // is read as non-null.
                    String color = cursor.isNull(3) ? null : cursor.getString(3);
                    String miniIcon = cursor.isNull(4) ? null : cursor.getString(4);
                    String fullIcon = cursor.isNull(5) ? null : cursor.getString(5);
                    int bgType = cursor.getInt(6);
                    list.add(new Compilation(compilationId, name, appsCount, color, miniIcon, fullIcon, bgType));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike the list loaders, this stores a single OwnRateEntity directly as the value of each
     * matching key.
     */
    public final void loadOwnRates(ArrayMap map) {
        java.util.Set keySet = map.keySet();
        java.util.Set cache = keySet;
        if (cache.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            // false makes Room copy each chunk's values back into map after the callback, because
            // here values are replaced rather than appended to.
            RelationUtil.recursiveFetchArrayMap(map, false, new MapConsumer(this, 3));
            return;
        }
        StringBuilder sb = new StringBuilder("SELECT `id`,`packageName`,`rate`,`text`,`createdAt`,`answer`,`status` FROM `own_rate` WHERE `packageName` IN (");
        int size = cache.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String querySql = sb.toString();
        TreeMap statementCache = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(querySql, size);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator hashController = iterator;
            if (!hashController.hasNext()) {
                break;
            }
            query.bindString(index, (String) hashController.next());
            index++;
        }
        AppDatabase_Impl db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int indexOfColumn = CursorUtil.getColumnIndex(cursor, "packageName");
            if (indexOfColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String queryValue = cursor.getString(indexOfColumn);
                // containsKey is used instead of a null check because values start out null here.
                // Keys with no row keep their original value.
                if (map.containsKey(queryValue)) {
                    String id = cursor.getString(0);
                    String pkgName = cursor.getString(1);
                    int rate = cursor.getInt(2);
                    String text = cursor.isNull(3) ? null : cursor.getString(3);
                    // createdAt is boxed so a NULL column stays null instead of becoming 0.
                    Long createdAt = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    String answer = cursor.isNull(5) ? null : cursor.getString(5);
                    String status = cursor.getString(6);
                    // If several rows share a packageName, each put overwrites the previous one,
                    // so the last row in cursor order wins.
                    map.put(queryValue, new OwnRateEntity(id, pkgName, rate, text, createdAt, answer, status));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
