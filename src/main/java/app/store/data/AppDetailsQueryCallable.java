/*
 * Runs one Room read per instance against the loader's database, with kind choosing the row
 * mapping, and turns cursor rows into the app's model objects. Kinds 0 to 4 each read one row
 * shape: an App with its embedded Author and latest Apk, AppScreenshot rows, Compilation rows,
 * AppRate rows, or one OwnRateEntity. Each of those kinds then closes the cursor and releases the
 * query. Any other kind reads App rows inside a transaction, collects their package names into
 * four maps, hands the maps to the loader's four load methods, and pairs each App with its entries
 * in an AppCompoundRelation. For kind 5 the query outlives call() and is released in finalize.
 */
package app.store.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model2.App;
import app.model2.Apk;
import app.model2.Author;
import app.model2.AppCompoundRelation;
import app.model2.AppRate;
import app.model2.AppScreenshot;
import app.model2.Compilation;
import app.model2.OwnRateEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.ArrayMap;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class AppDetailsQueryCallable implements Callable {
    public final int kind;
    public final AppDetailsLoader loader;
    /**
     * The Room query given to DBUtil.query; kinds 0 to 4 release it in their finally blocks, so an
     * instance of those kinds must not run call() a second time.
     */
    public final RoomSQLiteQuery statement;

    public AppDetailsQueryCallable(AppDetailsLoader loader, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Kinds 0 to 4 do a plain read with no explicit transaction; only the default path opens
        // one, because it issues several related reads that must agree.
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl appDatabase = this.loader.database;
                RoomSQLiteQuery query = this.statement;
                // Passing false and null asks Room for the cursor as is, with no cancellation
                // signal.
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    // Column positions are looked up by name once before any row is read, so the
                    // query's column order does not matter as long as these names are present.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
                    int whatsNewIndex = CursorUtil.getColumnIndex(cursor, "whatsNew");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int checkedByStingrayIndex = CursorUtil.getColumnIndex(cursor, "isCheckedByStingray");
                    int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                    int summaryIndex = CursorUtil.getColumnIndex(cursor, "summary");
                    int webSiteIndex = CursorUtil.getColumnIndex(cursor, "webSite");
                    int addedIndex = CursorUtil.getColumnIndex(cursor, "added");
                    int iconIndex = CursorUtil.getColumnIndex(cursor, "icon");
                    int lastUpdatedIndex = CursorUtil.getColumnIndex(cursor, "lastUpdated");
                    int averageRatingIndex = CursorUtil.getColumnIndex(cursor, "averageRating");
                    int allRateCountIndex = CursorUtil.getColumnIndex(cursor, "allRateCount");
                    int ageCategoryIndex = CursorUtil.getColumnIndex(cursor, "ageCategory");
                    int paidIndex = CursorUtil.getColumnIndex(cursor, "isPaid");
                    int hasInAppProductsIndex = CursorUtil.getColumnIndex(cursor, "hasInAppProducts");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int purchasedIndex = CursorUtil.getColumnIndex(cursor, "isPurchased");
                    // Author fields come from the author_ prefixed columns and the latest APK
                    // fields from the latestApk_ columns; both are flattened into the same row as
                    // the app.
                    int authorIdIndex = CursorUtil.getColumnIndex(cursor, "author_id");
                    int authorNameIndex = CursorUtil.getColumnIndex(cursor, "author_name");
                    int authorEmailIndex = CursorUtil.getColumnIndex(cursor, "author_contactEmail");
                    int apkNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_apkName");
                    int apkHashIndex = CursorUtil.getColumnIndex(cursor, "latestApk_hash");
                    int apkHashTypeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_hashType");
                    int apkMinSdkIndex = CursorUtil.getColumnIndex(cursor, "latestApk_minSdkVersion");
                    int apkPackageNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_packageName");
                    int apkSigIndex = CursorUtil.getColumnIndex(cursor, "latestApk_sig");
                    int apkSignerIndex = CursorUtil.getColumnIndex(cursor, "latestApk_signer");
                    int apkSizeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_size");
                    int apkTargetSdkIndex = CursorUtil.getColumnIndex(cursor, "latestApk_targetSdkVersion");
                    int apkVersionCodeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_versionCode");
                    int apkVersionNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_versionName");
                    // Only the first row is read: an empty result leaves app null, and any further
                    // rows are ignored.
                    boolean moveToFirst = cursor.moveToFirst();
                    App app = null;
                    if (moveToFirst) {
                        String id = cursor.getString(idIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        String whatsNew = cursor.getString(whatsNewIndex);
                        String name = cursor.getString(nameIndex);
                        // SQLite stores flags as integers, so any nonzero value reads as true; a
                        // NULL reads as 0 and therefore false.
                        boolean checkedByStingray = cursor.getInt(checkedByStingrayIndex) != 0;
                        String description = cursor.getString(descriptionIndex);
                        String summary = cursor.getString(summaryIndex);
                        String webSite = cursor.getString(webSiteIndex);
                        // getLong returns 0 for a NULL column, so isNull is checked first to keep
                        // a missing value as null instead of 0.
                        Long added = cursor.isNull(addedIndex) ? null : Long.valueOf(cursor.getLong(addedIndex));
                        String icon = cursor.getString(iconIndex);
                        Long lastUpdated = cursor.isNull(lastUpdatedIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex));
                        // Rating, count and price are read without a NULL check, so a NULL there
                        // becomes 0 or 0.0.
                        float averageRating = cursor.getFloat(averageRatingIndex);
                        long allRateCount = cursor.getLong(allRateCountIndex);
                        String ageCategory;
                        // ageCategory is treated as optional; the explicit check gives null for
                        // NULL, the same result getString would give.
                        if (cursor.isNull(ageCategoryIndex)) {
                            ageCategory = null;
                        } else {
                            ageCategory = cursor.getString(ageCategoryIndex);
                        }
                        boolean paid;
                        if (cursor.getInt(paidIndex) != 0) {
                            paid = true;
                        } else {
                            paid = false;
                        }
                        boolean hasInAppProducts = cursor.getInt(hasInAppProductsIndex) != 0;
                        float price = cursor.getFloat(priceIndex);
                        boolean purchased = cursor.getInt(purchasedIndex) != 0;
                        String authorId = cursor.getString(authorIdIndex);
                        String authorName = cursor.getString(authorNameIndex);
                        String authorEmail;
                        if (cursor.isNull(authorEmailIndex)) {
                            authorEmail = null;
                        } else {
                            authorEmail = cursor.getString(authorEmailIndex);
                        }
                        // author_contactEmail may be NULL, while the author id and name are passed
                        // through as read.
                        Author author = new Author(authorId, authorName, authorEmail);
                        String apkName = cursor.getString(apkNameIndex);
                        String apkHash = cursor.getString(apkHashIndex);
                        String apkHashType = cursor.getString(apkHashTypeIndex);
                        int apkMinSdk = cursor.getInt(apkMinSdkIndex);
                        String apkPackageName = cursor.getString(apkPackageNameIndex);
                        String apkSig = cursor.getString(apkSigIndex);
                        String apkSigner = cursor.getString(apkSignerIndex);
                        long apkSize = cursor.getLong(apkSizeIndex);
                        int apkTargetSdk = cursor.getInt(apkTargetSdkIndex);
                        long apkVersionCode = cursor.getLong(apkVersionCodeIndex);
                        // The Apk is built from the eleven latestApk_ columns in constructor
                        // order, with the version name last, and is nested into the App together
                        // with the Author.
                        app = new App(id, packageName, author, whatsNew, name, checkedByStingray, description, summary, webSite, added, icon, lastUpdated, new Apk(apkName, apkHash, apkHashType, apkMinSdk, apkPackageName, apkSig, apkSigner, apkSize, apkTargetSdk, apkVersionCode, cursor.getString(apkVersionNameIndex)), averageRating, allRateCount, ageCategory, paid, hasInAppProducts, price, purchased);
                    }
                    // Returns the mapped App or null; the finally block still runs after this
                    // return.
                    return app;
                } finally {
                    // Closing the cursor and releasing the query run whether the mapping succeeded
                    // or threw; release hands the RoomSQLiteQuery back to Room's shared pool, so
                    // it must not be used again.
                    cursor.close();
                    query.release();
                }
            }
            case 1: {
                AppDatabase_Impl appDatabase = this.loader.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
                    int screenshotIndex = CursorUtil.getColumnIndex(cursor, "screenshot");
                    // The list is presized to the row count; an empty result yields an empty list,
                    // never null.
                    ArrayList screenshots = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes one AppScreenshot from its integer id, package name and
                        // screenshot string.
                        screenshots.add(new AppScreenshot(cursor.getInt(idIndex), cursor.getString(packageNameIndex), cursor.getString(screenshotIndex)));
                    }
                    return screenshots;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                AppDatabase_Impl appDatabase = this.loader.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    int compilationIdIndex = CursorUtil.getColumnIndex(cursor, "compilationId");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int appsCountIndex = CursorUtil.getColumnIndex(cursor, "appsCount");
                    int colorIndex = CursorUtil.getColumnIndex(cursor, "color");
                    int miniIconIndex = CursorUtil.getColumnIndex(cursor, "miniIcon");
                    int fullIconIndex = CursorUtil.getColumnIndex(cursor, "fullIcon");
                    int bgTypeIndex = CursorUtil.getColumnIndex(cursor, "bgType");
                    // Same presized list pattern as the screenshot read, with one Compilation per
                    // row.
                    ArrayList compilations = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String compilationId = cursor.getString(compilationIdIndex);
                        String name = cursor.getString(nameIndex);
                        int appsCount = cursor.getInt(appsCountIndex);
                        String color;
                        // color, miniIcon and fullIcon are treated as optional; the isNull checks
                        // give null for them, matching what getString returns for NULL.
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
                        // appsCount and bgType are read as ints without a NULL check, so a NULL
                        // becomes 0.
                        compilations.add(new Compilation(compilationId, name, appsCount, color, miniIcon, fullIcon, cursor.getInt(bgTypeIndex)));
                    }
                    return compilations;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 3: {
                AppDatabase_Impl appDatabase = this.loader.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
                    int rateIndex = CursorUtil.getColumnIndex(cursor, "rate");
                    int countIndex = CursorUtil.getColumnIndex(cursor, "count");
                    int percentIndex = CursorUtil.getColumnIndex(cursor, "percent");
                    ArrayList rates = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The AppRate constructor takes rate, percent, count and packageName in
                        // that order, which differs from the order the indexes are looked up in;
                        // keep the argument order when editing.
                        rates.add(new AppRate(cursor.getInt(rateIndex), cursor.getFloat(percentIndex), cursor.getInt(countIndex), cursor.getString(packageNameIndex)));
                    }
                    return rates;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 4: {
                AppDatabase_Impl appDatabase = this.loader.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
                    int rateIndex = CursorUtil.getColumnIndex(cursor, "rate");
                    int textIndex = CursorUtil.getColumnIndex(cursor, "text");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int answerIndex = CursorUtil.getColumnIndex(cursor, "answer");
                    int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                    OwnRateEntity ownRateEntity = null;
                    // As in kind 0, only the first row counts, and an empty result returns null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        int rate = cursor.getInt(rateIndex);
                        String text;
                        if (cursor.isNull(textIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(textIndex);
                        }
                        // createdAt is boxed only when present and answer is null when its column
                        // is NULL; status is read directly.
                        ownRateEntity = new OwnRateEntity(id, packageName, rate, text, cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getString(statusIndex));
                    }
                    return ownRateEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Any kind other than 0 to 4 ends here, including kind 5, and this branch does not
            // release the query.
            default: {
                AppDetailsLoader appDetailsLoader = this.loader;
                RoomDatabase database = appDetailsLoader.database;
                // The transaction spans the app query and the four related loads, so all of them
                // read the same database state; it commits only after every row has been mapped.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
                        int whatsNewIndex = CursorUtil.getColumnIndex(cursor, "whatsNew");
                        int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                        int checkedByStingrayIndex = CursorUtil.getColumnIndex(cursor, "isCheckedByStingray");
                        int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                        int summaryIndex = CursorUtil.getColumnIndex(cursor, "summary");
                        int webSiteIndex = CursorUtil.getColumnIndex(cursor, "webSite");
                        int addedIndex = CursorUtil.getColumnIndex(cursor, "added");
                        int iconIndex = CursorUtil.getColumnIndex(cursor, "icon");
                        int lastUpdatedIndex = CursorUtil.getColumnIndex(cursor, "lastUpdated");
                        int averageRatingIndex = CursorUtil.getColumnIndex(cursor, "averageRating");
                        int allRateCountIndex = CursorUtil.getColumnIndex(cursor, "allRateCount");
                        int ageCategoryIndex = CursorUtil.getColumnIndex(cursor, "ageCategory");
                        int paidIndex = CursorUtil.getColumnIndex(cursor, "isPaid");
                        int hasInAppProductsIndex = CursorUtil.getColumnIndex(cursor, "hasInAppProducts");
                        int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                        int purchasedIndex = CursorUtil.getColumnIndex(cursor, "isPurchased");
                        int authorIdIndex = CursorUtil.getColumnIndex(cursor, "author_id");
                        int authorNameIndex = CursorUtil.getColumnIndex(cursor, "author_name");
                        int authorEmailIndex = CursorUtil.getColumnIndex(cursor, "author_contactEmail");
                        int apkNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_apkName");
                        int apkHashIndex = CursorUtil.getColumnIndex(cursor, "latestApk_hash");
                        int apkHashTypeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_hashType");
                        int apkMinSdkIndex = CursorUtil.getColumnIndex(cursor, "latestApk_minSdkVersion");
                        int apkPackageNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_packageName");
                        int apkSigIndex = CursorUtil.getColumnIndex(cursor, "latestApk_sig");
                        int apkSignerIndex = CursorUtil.getColumnIndex(cursor, "latestApk_signer");
                        int apkSizeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_size");
                        int apkTargetSdkIndex = CursorUtil.getColumnIndex(cursor, "latestApk_targetSdkVersion");
                        int apkVersionCodeIndex = CursorUtil.getColumnIndex(cursor, "latestApk_versionCode");
                        int apkVersionNameIndex = CursorUtil.getColumnIndex(cursor, "latestApk_versionName");
                        // Each map is keyed by package name: the three list maps start each key
                        // with an empty list and the own-rate map with null, and the loader's load
                        // methods receive them after the first pass.
                        ArrayMap screenshotsByPackage = new ArrayMap(0);
                        ArrayMap compilationsByPackage = new ArrayMap(0);
                        ArrayMap ratesByPackage = new ArrayMap(0);
                        ArrayMap ownRateByPackage = new ArrayMap(0);
                        // first pass collects package names so related rows are loaded in bulk
                        while (cursor.moveToNext()) {
                            String screenshotKey = cursor.getString(packageNameIndex);
                            // The containsKey check keeps one list per package, so rows with
                            // package names a, b, a produce the keys a and b, and both a rows
                            // later receive the very same list instance.
                            if (!screenshotsByPackage.containsKey(screenshotKey)) {
                                screenshotsByPackage.put(screenshotKey, new ArrayList());
                            }
                            String compilationKey = cursor.getString(packageNameIndex);
                            if (!compilationsByPackage.containsKey(compilationKey)) {
                                compilationsByPackage.put(compilationKey, new ArrayList());
                            }
                            String rateKey = cursor.getString(packageNameIndex);
                            if (!ratesByPackage.containsKey(rateKey)) {
                                ratesByPackage.put(rateKey, new ArrayList());
                            }
                            // A repeated package name just puts null again, so the own-rate map
                            // also ends with one entry per distinct package.
                            ownRateByPackage.put(cursor.getString(packageNameIndex), null);
                        }
                        // Rewinds to before the first row so that the second moveToNext loop
                        // starts again at row 0; without it the second pass would see no rows.
                        cursor.moveToPosition(-1);
                        // These four calls must come after the first pass has registered every
                        // package and before the second pass reads the maps back.
                        appDetailsLoader.loadScreenshots(screenshotsByPackage);
                        appDetailsLoader.loadCompilations(compilationsByPackage);
                        appDetailsLoader.loadRates(ratesByPackage);
                        appDetailsLoader.loadOwnRates(ownRateByPackage);
                        // In the second pass each row is mapped to an App exactly as in kind 0,
                        // then joined with its package's entries from the four maps.
                        ArrayList relations = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String packageName = cursor.getString(packageNameIndex);
                            String whatsNew = cursor.getString(whatsNewIndex);
                            String name = cursor.getString(nameIndex);
                            boolean checkedByStingray = cursor.getInt(checkedByStingrayIndex) != 0;
                            String description = cursor.getString(descriptionIndex);
                            String summary = cursor.getString(summaryIndex);
                            String webSite = cursor.getString(webSiteIndex);
                            Long added = cursor.isNull(addedIndex) ? null : Long.valueOf(cursor.getLong(addedIndex));
                            String icon = cursor.getString(iconIndex);
                            Long lastUpdated = cursor.isNull(lastUpdatedIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex));
                            float averageRating = cursor.getFloat(averageRatingIndex);
                            long allRateCount = cursor.getLong(allRateCountIndex);
                            String ageCategory;
                            if (cursor.isNull(ageCategoryIndex)) {
                                ageCategory = null;
                            } else {
                                ageCategory = cursor.getString(ageCategoryIndex);
                            }
                            boolean paid = cursor.getInt(paidIndex) != 0;
                            boolean hasInAppProducts = cursor.getInt(hasInAppProductsIndex) != 0;
                            float price = cursor.getFloat(priceIndex);
                            boolean purchased = cursor.getInt(purchasedIndex) != 0;
                            String authorId = cursor.getString(authorIdIndex);
                            String authorName = cursor.getString(authorNameIndex);
                            String authorEmail;
                            if (cursor.isNull(authorEmailIndex)) {
                                authorEmail = null;
                            } else {
                                authorEmail = cursor.getString(authorEmailIndex);
                            }
                            Author author = new Author(authorId, authorName, authorEmail);
                            String apkName = cursor.getString(apkNameIndex);
                            String apkHash = cursor.getString(apkHashIndex);
                            String apkHashType = cursor.getString(apkHashTypeIndex);
                            int apkMinSdk = cursor.getInt(apkMinSdkIndex);
                            String apkPackageName = cursor.getString(apkPackageNameIndex);
                            String apkSig = cursor.getString(apkSigIndex);
                            String apkSigner = cursor.getString(apkSignerIndex);
                            long apkSize = cursor.getLong(apkSizeIndex);
                            int apkTargetSdk = cursor.getInt(apkTargetSdkIndex);
                            long apkVersionCode = cursor.getLong(apkVersionCodeIndex);
                            App app = new App(id, packageName, author, whatsNew, name, checkedByStingray, description, summary, webSite, added, icon, lastUpdated, new Apk(apkName, apkHash, apkHashType, apkMinSdk, apkPackageName, apkSig, apkSigner, apkSize, apkTargetSdk, apkVersionCode, cursor.getString(apkVersionNameIndex)), averageRating, allRateCount, ageCategory, paid, hasInAppProducts, price, purchased);
                            // The lookups use the packageName column, the same key the first pass
                            // registered for this row.
                            ArrayList screenshots = (ArrayList) screenshotsByPackage.get(cursor.getString(packageNameIndex));
                            ArrayList compilations = (ArrayList) compilationsByPackage.get(cursor.getString(packageNameIndex));
                            ArrayList rates = (ArrayList) ratesByPackage.get(cursor.getString(packageNameIndex));
                            // The own-rate value is whatever the map holds after loadOwnRates,
                            // which is null if the entry was left as first put.
                            OwnRateEntity ownRate = (OwnRateEntity) ownRateByPackage.get(cursor.getString(packageNameIndex));
                            // Each relation holds the App with the three shared lists and the
                            // own-rate value, so one relation is added per cursor row, duplicates
                            // included.
                            relations.add(new AppCompoundRelation(app, screenshots, compilations, rates, ownRate));
                        }
                        // Marked successful only after the whole list is built; an exception while
                        // mapping skips this, and endTransaction in the outer finally rolls back.
                        database.setTransactionSuccessful();
                        return relations;
                    } finally {
                        // The cursor is closed before the transaction ends, because this inner
                        // finally runs before the outer one.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * finalize runs when the garbage collector reclaims this callable, and only kind 5 releases
     * its query here, matching the default branch of call(), which leaves the query open.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 5:
                // this query is reused across calls, so it is released only when the callable is collected
                this.statement.release();
                return;
            // Other kinds skip the release and fall through to the normal Object finalization.
            default:
                super.finalize();
                return;
        }
    }
}
