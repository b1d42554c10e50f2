/*
 * Turns one prepared Room query into model objects, with type choosing both the row mapping and
 * whether related data is loaded. Cases 0, 2 and default read flat rows by column position into a
 * list. Case 1 reads ShowcaseEntity rows by column name and opens no transaction. Cases 3 to 8
 * first collect every showcaseId into ArrayMaps, pass those maps to DAO loaders, then build a
 * single result from the first row plus what the loaders left under that id. Each path closes its
 * cursor in finally. Case 1 leaves the query for finalize to release; every other case releases it
 * in finally.
 */
package app.store.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model2.AppCompoundRelation;
import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;
import app.showcase.db.ShowcaseMtsAdvertisingBannerRelationRefEntity;
import app.showcase.db.ShowcaseMtsAdvertisingBannerRelation;
import app.showcase.db.ShowcaseAppsRow;
import app.showcase.db.ShowcaseBannerAdvertisingRefEntity;
import app.showcase.db.ShowcaseBannerAdvertisingRelation;
import app.showcase.db.ShowcaseBannerRefEntity;
import app.showcase.db.ShowcaseBannerRelation;
import app.showcase.db.ShowcaseBannerScreenshotRefEntity;
import app.showcase.db.ShowcaseBannerScreenshotRelation;
import app.showcase.db.ShowcaseCompilationRow;
import app.showcase.db.ShowcaseCompilationsRelation;
import app.showcase.db.ShowcaseEntity;
import app.showcase.db.ShowcaseMtsBannerRefEntity;
import app.showcase.db.ShowcaseMtsBannerRelation;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/* Runs one of the showcase DAO's queries, selected by {@code type}. */
public final class ShowcaseQueryCallable implements Callable {

    /**
     * 0 and default both give ShowcaseAppsRow lists, from different column layouts; 1 a
     * ShowcaseEntity list; 2 a ShowcaseCompilationRow list; 3 to 8 a single showcase relation, or
     * null when the query returns no rows.
     */
    public final int type;

    public final ShowcaseDao dao;

    /**
     * The callable owns this query and releases it after use, so one instance should be called
     * only once; a second call would run a query that is already released.
     */
    public final RoomSQLiteQuery query;

    public ShowcaseQueryCallable(ShowcaseDao showcaseDao, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.dao = showcaseDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    // false tells DBUtil not to copy the cursor into memory; this branch reads
                    // each row once, front to back, and never rewinds.
                    Cursor cursor = DBUtil.query(db, this.query, false, null);
                    try {
                        // Presized to the row count so the list never grows while rows are added.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns are read by position, so the query's SELECT order is a
                            // contract: 0 to 5 are strings, 6 a float, 7 a long, 8 and 9 ints
                            // where any non-zero value becomes true. The three nulls fill
                            // constructor slots this layout lacks. The long from column 7 is
                            // passed before the float from column 6, so the argument order is not
                            // the column order.
                            arrayList.add(new ShowcaseAppsRow(cursor.getString(0), cursor.getString(1), null, null, null, cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getLong(7), cursor.getFloat(6), cursor.getInt(8) != 0, cursor.getInt(9) != 0));
                        }
                        // The flag is set only once every row has been mapped; if mapping throws,
                        // the transaction ends without it.
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The inner finally closes the cursor and releases the query before the
                        // outer finally ends the transaction, and it does so whether the read
                        // succeeded or threw.
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 1: {
                // Unlike every other case, this read opens no transaction, and the query is not
                // released after the loop.
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException when a column is
                    // missing, so a renamed column fails here before any row is read. Looking
                    // columns up by name also frees this mapping from the SELECT order.
                    int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                    int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // showcaseId and name are read directly, while image, buttonColor and
                        // parentId are checked with isNull and may be null. The type text goes
                        // through ShowcaseDao.parseShowcaseType on every row.
                        arrayList.add(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)));
                    }
                    // The cursor is closed in finally, but the query stays held until finalize.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, false, null);
                    try {
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new ShowcaseCompilationRow(cursor.getString(0), cursor.getString(1), cursor.getString(3), cursor.getString(2), cursor.getInt(4), cursor.getString(6), cursor.getString(7), cursor.getString(5), cursor.getInt(8)));
                        }
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 3: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    // true lets DBUtil copy a result that exceeds one cursor window into memory,
                    // so the cursor can still be rewound and read again after the loader has run.
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // Maps each showcaseId to the list of compilations that the DAO loader
                        // fills.
                        ArrayMap<String, ArrayList<app.model2.Compilation>> compilations = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String showcaseId = cursor.getString(showcaseIdIndex);
                            // containsKey keeps the first list when an id repeats. Rows with ids
                            // A, A, B give two keys, A and B, each with one empty list.
                            if (!compilations.containsKey(showcaseId)) {
                                compilations.put(showcaseId, new ArrayList<>());
                            }
                        }
                        // Moves back before the first row once the key pass has consumed the
                        // cursor.
                        cursor.moveToPosition(-1);
                        // Needs every key already present, so it runs after the key pass and
                        // before the result is built; the lookup below reads whatever the loader
                        // left in the map.
                        this.dao.loadShowcaseCompilations(compilations);
                        // Only the first row becomes the result; later rows only contribute keys.
                        // With ids A, A, B the result is A's entity paired with
                        // compilations.get("A"), and an empty cursor gives null.
                        ShowcaseCompilationsRelation showcaseCompilationsRelation = cursor.moveToFirst() ? new ShowcaseCompilationsRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), compilations.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return showcaseCompilationsRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 4: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // Both maps get the same keys, one for banner refs and one for the related
                        // app.
                        ArrayMap<String, ShowcaseBannerRefEntity> bannerRefs = new ArrayMap<>();
                        ArrayMap<String, AppCompoundRelation> bannerApps = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Each id is put with a null value; a repeated id just overwrites null
                            // with null, so each key appears once.
                            bannerRefs.put(cursor.getString(showcaseIdIndex), null);
                            bannerApps.put(cursor.getString(showcaseIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Both loaders run before the result is built, each filling only its own
                        // map.
                        this.dao.loadBannerRefs(bannerRefs);
                        this.dao.fetchBannerApps(bannerApps);
                        // The ref and the app are looked up by the first row's showcaseId. A key
                        // that a loader did not fill keeps its null value, and an empty cursor
                        // makes the whole result null.
                        ShowcaseBannerRelation showcaseBannerRelation = cursor.moveToFirst() ? new ShowcaseBannerRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), bannerRefs.get(cursor.getString(showcaseIdIndex)), bannerApps.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return showcaseBannerRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 5: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // Holds one advertising ref per showcaseId, seeded with null values.
                        ArrayMap<String, ShowcaseBannerAdvertisingRefEntity> advertisings = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Only the keys matter in this pass; the loader supplies the values.
                            advertisings.put(cursor.getString(showcaseIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Must run after the key pass and before the result is built below.
                        this.dao.loadBannerAdvertisingRefs(advertisings);
                        // One relation, built from the first row and the advertising ref stored
                        // under its id; null when the query returned no rows.
                        ShowcaseBannerAdvertisingRelation showcaseBannerAdvertisingRelation = cursor.moveToFirst() ? new ShowcaseBannerAdvertisingRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), advertisings.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return showcaseBannerAdvertisingRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 6: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // Keys are showcase ids; the values are left to loadPartnerBannerRefs.
                        ArrayMap<String, ShowcaseMtsBannerRefEntity> itemRefs = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            itemRefs.put(cursor.getString(showcaseIdIndex), null);
                        }
                        // Rewinds so the result can be built from the first row after the loader
                        // has run.
                        cursor.moveToPosition(-1);
                        this.dao.loadPartnerBannerRefs(itemRefs);
                        // Pairs the first row's entity with the ref found under its showcaseId;
                        // rows after the first only supplied keys.
                        ShowcaseMtsBannerRelation itemRelation = cursor.moveToFirst() ? new ShowcaseMtsBannerRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), itemRefs.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return itemRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 7: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // One map of refs, keyed by showcaseId, as in the single-ref cases.
                        ArrayMap<String, ShowcaseMtsAdvertisingBannerRelationRefEntity> advertisingBanners = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            advertisingBanners.put(cursor.getString(showcaseIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Runs once for the whole key set rather than once per row.
                        this.dao.loadPartnerAdvertisingBannerRefs(advertisingBanners);
                        // Returns null on an empty cursor; otherwise the first showcase together
                        // with its ref, which is null if the loader stored none for that id.
                        ShowcaseMtsAdvertisingBannerRelation showcaseAdvertisingBannerRelation = cursor.moveToFirst() ? new ShowcaseMtsAdvertisingBannerRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), advertisingBanners.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return showcaseAdvertisingBannerRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 8: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        int showcaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showcaseId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int buttonColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonColor");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        // Screenshot refs and their apps are kept in two maps that share the same
                        // keys, the same way as the banner case.
                        ArrayMap<String, ShowcaseBannerScreenshotRefEntity> screenshotRefs = new ArrayMap<>();
                        ArrayMap<String, AppCompoundRelation> screenshotApps = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            screenshotRefs.put(cursor.getString(showcaseIdIndex), null);
                            screenshotApps.put(cursor.getString(showcaseIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Both loaders see the complete key set and must both finish before the
                        // result is built.
                        this.dao.loadBannerScreenshotRefs(screenshotRefs);
                        this.dao.fetchBannerScreenshotApps(screenshotApps);
                        // Both related values come from the maps under the first row's showcaseId,
                        // so either can be null even when the entity itself is present.
                        ShowcaseBannerScreenshotRelation showcaseBannerScreenshotRelation = cursor.moveToFirst() ? new ShowcaseBannerScreenshotRelation(new ShowcaseEntity(cursor.getString(showcaseIdIndex), cursor.getString(nameIndex), ShowcaseDao.parseShowcaseType(this.dao, cursor.getString(typeIndex)), cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(buttonColorIndex) ? null : cursor.getString(buttonColorIndex), cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex)), screenshotRefs.get(cursor.getString(showcaseIdIndex)), screenshotApps.get(cursor.getString(showcaseIdIndex))) : null;
                        db.setTransactionSuccessful();
                        return showcaseBannerScreenshotRelation;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = this.dao.db;
                db.beginTransaction();
                try {
                    // Flat read like case 0, so no copy is needed for the single forward pass.
                    Cursor cursor = DBUtil.query(db, this.query, false, null);
                    try {
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A wider 13-column layout than case 0: columns 2 to 4 are strings
                            // that may be null, 5 to 8 strings, 9 a float, 10 and 11 ints where
                            // non-zero is true, and 12 a long. Any type outside 0 to 8, including
                            // negatives, is mapped with this layout.
                            arrayList.add(new ShowcaseAppsRow(cursor.getString(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getLong(12), cursor.getFloat(9), cursor.getInt(10) != 0, cursor.getInt(11) != 0));
                        }
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Runs only when the garbage collector collects this object, not at a predictable point
        // after call.
        switch (this.type) {
            case 1:
                // the list query keeps its statement after reading, so it is released here
                this.query.release();
                return;
            // These types already released the query inside call, so here they only defer to the
            // superclass.
            default:
                super.finalize();
                return;
        }
    }
}
