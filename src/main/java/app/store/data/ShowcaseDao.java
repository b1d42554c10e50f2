/*
 * Loads showcase-related rows from the Room database and attaches them to caller-supplied
 * ArrayMaps, filling the map values in place rather than returning new collections. Each loader
 * binds every map key into one IN (...) query, reads the cursor, and writes results back under the
 * matching key. Maps above 999 keys go to RelationUtil.recursiveFetchArrayMap with an
 * ActionDispatcher callback instead of one query. The two fetch methods build App objects joined
 * through a banner junction table, then call four package-keyed loaders so each app carries its
 * screenshots, compilations, rates and own rating. The constructor builds all statement helpers on
 * the one database instance, and getAppsSuperShowcase runs a single-parameter join through
 * CoroutinesRoom.
 */
package app.store.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;

import app.models.BannerPlacement;

import app.model2.Apk;
import app.model2.App;
import app.model2.AppCompoundRelation;
import app.model2.AppRate;
import app.model2.AppScreenshot;
import app.model2.Author;
import app.model2.Compilation;
import app.model2.OwnRateEntity;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import market.ruplay.store.platform.db.AppDatabase_Impl;

import app.showcase.db.ShowcaseMtsAdvertisingBannerRelationRefEntity;
import app.showcase.db.ShowcaseMtsBannerRefEntity;
import app.showcase.db.ShowcaseBannerAdvertisingRefEntity;
import app.showcase.db.ShowcaseBannerRefEntity;
import app.showcase.db.ShowcaseBannerScreenshotRefEntity;


import app.ui.adapters.CompilationDao;
import adapters.SharedStatement;



public final class ShowcaseDao {
    /**
     * Shared database handed to every helper created in the constructor and queried directly by
     * each loader through DBUtil.query.
     */
    public final AppDatabase_Impl db;
    /**
     * Built with a reference back to this DAO as well as the database, so it is the only helper
     * here that can reach the DAO's state.
     */
    public final StatusShowcaseInsertAdapter __insertAdapterOfStatusShowcaseEntity;
    /**
     * Eight fields of type CompilationDao follow, each built on the same database with a different
     * integer argument; which behaviour that argument selects is decided inside CompilationDao,
     * not here.
     */
    public final CompilationDao __preparedStmtOfViewAllShowcaseLive;
    public final CompilationDao __preparedStmtOfAppShowcaseLive;
    public final CompilationDao __preparedStmtOfViewAllShowcase;
    public final CompilationDao __preparedStmtOfViewAllShowcaseDetailed;
    public final CompilationDao __preparedStmtOfViewAllShowcaseEntityDetailedLive;
    public final CompilationDao __preparedStmtOfViewAllShowcaseDb;
    public final CompilationDao __preparedStmtOfShowcaseByIdLive;
    public final CompilationDao __preparedStmtOfShowcaseByIdLive_1;
    /**
     * Seven SharedStatement helpers, again told apart only by the integer passed to the
     * constructor, so changing one of those numbers changes which statement the field holds.
     */
    public final SharedStatement __preparedStmtOfDeleteBannerRefs;
    public final SharedStatement __preparedStmtOfDeleteBannerScreensRefs;
    public final SharedStatement __preparedStmtOfDeleteAllShowcaseWithType;
    public final SharedStatement __preparedStmtOfDeleteMTSBannerRefs;
    public final SharedStatement __preparedStmtOfDeleteAppSuperRefs;
    public final SharedStatement __preparedStmtOfDeleteShowcaseWithType;
    public final SharedStatement __preparedStmtOfDeleteAllShowcase;
    /**
     * Three DeleteBannerRefStatement helpers, built with arguments 0, 1 and 2.
     */
    public final DeleteBannerRefStatement __preparedStmtOfClearBanners;
    public final DeleteBannerRefStatement __preparedStmtOfClearScreenshots;
    public final DeleteBannerRefStatement __preparedStmtOfClearAll;

    /**
     * All helpers are created eagerly and share the passed database, so the DAO must not be built
     * before that database object exists.
     */
    public ShowcaseDao(AppDatabase_Impl __db) {
        this.db = __db;
        this.__insertAdapterOfStatusShowcaseEntity = new StatusShowcaseInsertAdapter(this, __db, 1);
        this.__preparedStmtOfViewAllShowcaseLive = new CompilationDao(__db, 21);
        this.__preparedStmtOfAppShowcaseLive = new CompilationDao(__db, 22);
        this.__preparedStmtOfViewAllShowcase = new CompilationDao(__db, 23);
        this.__preparedStmtOfViewAllShowcaseDetailed = new CompilationDao(__db, 24);
        this.__preparedStmtOfViewAllShowcaseEntityDetailedLive = new CompilationDao(__db, 25);
        this.__preparedStmtOfViewAllShowcaseDb = new CompilationDao(__db, 26);
        this.__preparedStmtOfShowcaseByIdLive = new CompilationDao(__db, 27);
        this.__preparedStmtOfShowcaseByIdLive_1 = new CompilationDao(__db, 28);
        this.__preparedStmtOfDeleteBannerRefs = new SharedStatement(__db, 23);
        this.__preparedStmtOfDeleteBannerScreensRefs = new SharedStatement(__db, 24);
        this.__preparedStmtOfDeleteAllShowcaseWithType = new SharedStatement(__db, 25);
        this.__preparedStmtOfDeleteMTSBannerRefs = new SharedStatement(__db, 26);
        this.__preparedStmtOfDeleteAppSuperRefs = new SharedStatement(__db, 27);
        this.__preparedStmtOfDeleteShowcaseWithType = new SharedStatement(__db, 28);
        this.__preparedStmtOfDeleteAllShowcase = new SharedStatement(__db, 29);
        this.__preparedStmtOfClearBanners = new DeleteBannerRefStatement(__db, 0);
        this.__preparedStmtOfClearScreenshots = new DeleteBannerRefStatement(__db, 1);
        this.__preparedStmtOfClearAll = new DeleteBannerRefStatement(__db, 2);
    }

    /**
     * Maps a stored placement name back to its enum constant by exact, case-sensitive match:
     * "Banner" gives BannerPlacement.Banner, while "banner" or "" falls to the default branch and
     * throws IllegalArgumentException.
     */
    public static BannerPlacement parseShowcaseType(ShowcaseDao showcaseDao, String str) {
        // The DAO argument is not otherwise used; calling getClass on it makes a null DAO fail
        // with NullPointerException before any matching.
        showcaseDao.getClass();
        // Same null guard for the stored text, so a NULL column value fails here with
        // NullPointerException rather than reaching the switch.
        str.getClass();
        // Adding a BannerPlacement constant needs a matching case here, or rows carrying the new name
        // will throw on read.
        switch (str) {
            // Each case string must equal the text stored in the database character for character;
            // the enum constant names happen to match those strings.
            case "AppsSuper":
                return BannerPlacement.AppsSuper;
            case "MtsBanner":
                return BannerPlacement.MtsBanner;
            case "Apps":
                return BannerPlacement.Apps;
            case "BannerScreenshot":
                return BannerPlacement.BannerScreenshot;
            case "Compilations":
                return BannerPlacement.Compilations;
            case "BannerAdvertising":
                return BannerPlacement.BannerAdvertising;
            case "MtsAdvertisingBanner":
                return BannerPlacement.MtsAdvertisingBanner;
            case "Banner":
                return BannerPlacement.Banner;
            // The unknown value is appended to the message so the offending stored text shows up
            // in the exception.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Takes showcase ids as keys and replaces each value with an AppCompoundRelation built from
     * the app reached through showcase_banner_ref. Keys with no matching row keep the value they
     * already had. If one showcase id has several junction rows, each row overwrites the previous
     * one, so the last row read wins.
     */
    public final void fetchBannerApps(final ArrayMap<String, AppCompoundRelation> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        // Returning early avoids building an invalid "IN ()" clause and running a query that could
        // match nothing.
        if (keys.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are fetched in chunks
        if (map.size() > 999) {
            // The false flag tells Room each key holds one value, not a list, which matches the
            // single AppCompoundRelation per showcase id.
            RelationUtil.recursiveFetchArrayMap(map, false, new ActionDispatcher(this, 5));
            return;
        }
        // Column positions are fixed: 0 to 31 are app columns in this order and 32 is the
        // junction's showcaseId. The reading code below uses these indices directly, so adding or
        // reordering a column here means renumbering every getString, getInt and getLong call.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `app`.`id` AS `id`,`app`.`packageName` AS `packageName`,`app`.`whatsNew` AS `whatsNew`,`app`.`name` AS `name`,`app`.`isCheckedByStingray` AS `isCheckedByStingray`,`app`.`description` AS `description`,`app`.`summary` AS `summary`,`app`.`webSite` AS `webSite`,`app`.`added` AS `added`,`app`.`icon` AS `icon`,`app`.`lastUpdated` AS `lastUpdated`,`app`.`averageRating` AS `averageRating`,`app`.`allRateCount` AS `allRateCount`,`app`.`ageCategory` AS `ageCategory`,`app`.`isPaid` AS `isPaid`,`app`.`hasInAppProducts` AS `hasInAppProducts`,`app`.`price` AS `price`,`app`.`isPurchased` AS `isPurchased`,`app`.`author_id` AS `author_id`,`app`.`author_name` AS `author_name`,`app`.`author_contactEmail` AS `author_contactEmail`,`app`.`latestApk_apkName` AS `latestApk_apkName`,`app`.`latestApk_hash` AS `latestApk_hash`,`app`.`latestApk_hashType` AS `latestApk_hashType`,`app`.`latestApk_minSdkVersion` AS `latestApk_minSdkVersion`,`app`.`latestApk_packageName` AS `latestApk_packageName`,`app`.`latestApk_sig` AS `latestApk_sig`,`app`.`latestApk_signer` AS `latestApk_signer`,`app`.`latestApk_size` AS `latestApk_size`,`app`.`latestApk_targetSdkVersion` AS `latestApk_targetSdkVersion`,`app`.`latestApk_versionCode` AS `latestApk_versionCode`,`app`.`latestApk_versionName` AS `latestApk_versionName`,_junction.`showcaseId` FROM `showcase_banner_ref` AS _junction INNER JOIN `app` ON (_junction.`packageName` = `app`.`packageName`) WHERE _junction.`showcaseId` IN (");
        int size = keys.size();
        // Appends one "?" per key separated by commas, so three keys give "IN (?,?,?)" after the
        // closing bracket is added.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Takes a pooled query object sized for exactly `size` bind arguments, matching the
        // placeholder count just appended.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        // SQLite bind indices start at 1, and keys are bound in key-set iteration order. Any order
        // works because each placeholder just contributes one value to the IN list.
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        // The cursor is opened outside the try block, so it is closed in finally only once the
        // query has succeeded.
        Cursor query = DBUtil.query(this.db, acquire, true, null);
        try {
            // Four side maps keyed by package name (column 1), not by showcase id, because the
            // nested relations hang off the app rather than the showcase.
            ArrayMap<String, ArrayList<AppScreenshot>> arrayMap = new ArrayMap<>();
            ArrayMap<String, ArrayList<Compilation>> arrayMap2 = new ArrayMap<>();
            ArrayMap<String, ArrayList<AppRate>> arrayMap3 = new ArrayMap<>();
            ArrayMap<String, OwnRateEntity> arrayMap4 = new ArrayMap<>();
            // First pass only collects package names. List maps get an empty list per package so
            // an app with no screenshots, compilations or rates ends up with an empty list rather
            // than null.
            while (query.moveToNext()) {
                String string = query.getString(1);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
                String string2 = query.getString(1);
                if (!arrayMap2.containsKey(string2)) {
                    arrayMap2.put(string2, new ArrayList<>());
                }
                String string3 = query.getString(1);
                if (!arrayMap3.containsKey(string3)) {
                    arrayMap3.put(string3, new ArrayList<>());
                }
                // Own rate is a single value, so the key is seeded with null. It stays null for
                // packages that have no own_rate row.
                arrayMap4.put(query.getString(1), null);
            }
            // Rewinds to before the first row so the next moveToNext starts the second pass at row
            // 0; without this the second loop would see no rows.
            query.moveToPosition(-1);
            // The four loaders must finish before the second pass, because that pass only reads
            // from the side maps and never queries again.
            loadLocalizedScreenshots(arrayMap);
            loadAppCompilations(arrayMap2);
            loadAppRates(arrayMap3);
            loadOwnRates(arrayMap4);
            while (query.moveToNext()) {
                // Column 32 is the junction showcaseId, which decides which caller key this row
                // belongs to.
                String string4 = query.getString(32);
                // Guards against rows whose id is not a requested key, so the map never gains new
                // keys here.
                if (map.containsKey(string4)) {
                    String string5 = query.getString(0);
                    String string6 = query.getString(1);
                    String string7 = query.getString(2);
                    String string8 = query.getString(3);
                    // Booleans are stored as integers; any nonzero value reads as true.
                    boolean z = query.getInt(4) != 0;
                    String string9 = query.getString(5);
                    String string10 = query.getString(6);
                    String string11 = query.getString(7);
                    // Only columns checked with isNull become null; the other numeric reads
                    // produce plain primitives.
                    Long valueOf = query.isNull(8) ? null : Long.valueOf(query.getLong(8));
                    String string12 = query.getString(9);
                    Long valueOf2 = query.isNull(10) ? null : Long.valueOf(query.getLong(10));
                    float f = query.getFloat(11);
                    long j = query.getLong(12);
                    String string13 = query.isNull(13) ? null : query.getString(13);
                    boolean z2 = query.getInt(14) != 0;
                    boolean z3 = query.getInt(15) != 0;
                    float f2 = query.getFloat(16);
                    boolean z4 = query.getInt(17) != 0;
                    String string14 = query.getString(18);
                    String string15 = query.getString(19);
                    String string16 = query.isNull(20) ? null : query.getString(20);
                    // Author is built from columns 18 to 20, and only the contact email (20) may
                    // be null.
                    Author author = new Author(string14, string15, string16);
                    String string17 = query.getString(21);
                    String string18 = query.getString(22);
                    // Apk takes columns 21 to 31 in the same order they appear in the SELECT list.
                    Apk apk = new Apk(string17, string18, query.getString(23), query.getInt(24), query.getString(25), query.getString(26), query.getString(27), query.getLong(28), query.getInt(29), query.getLong(30), query.getString(31));
                    // The App constructor order differs from the column order: the author is the
                    // third argument although its columns come last, and the Apk object sits
                    // between the lastUpdated value and averageRating.
                    App app = new App(string5, string6, author, string7, string8, z, string9, string10, string11, valueOf, string12, valueOf2, apk, f, j, string13, z2, z3, f2, z4);
                    // Lists are looked up by package name, so two showcases pointing at the same
                    // package receive the same ArrayList instance, and changing one relation's
                    // list changes the other's.
                    ArrayList<AppScreenshot> arrayList = arrayMap.get(query.getString(1));
                    ArrayList<Compilation> arrayList2 = arrayMap2.get(query.getString(1));
                    ArrayList<AppRate> arrayList3 = arrayMap3.get(query.getString(1));
                    OwnRateEntity ownRateEntity = arrayMap4.get(query.getString(1));
                    // Overwrites whatever the caller stored under this showcase id, including any
                    // result from an earlier row for the same id.
                    map.put(string4, new AppCompoundRelation(app, arrayList, arrayList2, arrayList3, ownRateEntity));
                }
            }
        } finally {
            // Closing in finally releases the cursor even when building an App throws, for example
            // on an unexpected null in a non-null column.
            query.close();
        }
    }

    /**
     * Same steps as fetchBannerApps, but it follows showcase_banner_screenshot_ref to reach the
     * apps. Results likewise replace the values for matching showcase ids, and the last row read
     * wins for each id.
     */
    public final void fetchBannerScreenshotApps(final ArrayMap<String, AppCompoundRelation> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // Single-value flag, as in fetchBannerApps; only the callback argument differs.
            RelationUtil.recursiveFetchArrayMap(map, false, new ActionDispatcher(this, 7));
            return;
        }
        // Column layout is identical to fetchBannerApps (app columns 0 to 31, showcaseId at 32);
        // only the junction table name changes, so both readers must stay in step.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `app`.`id` AS `id`,`app`.`packageName` AS `packageName`,`app`.`whatsNew` AS `whatsNew`,`app`.`name` AS `name`,`app`.`isCheckedByStingray` AS `isCheckedByStingray`,`app`.`description` AS `description`,`app`.`summary` AS `summary`,`app`.`webSite` AS `webSite`,`app`.`added` AS `added`,`app`.`icon` AS `icon`,`app`.`lastUpdated` AS `lastUpdated`,`app`.`averageRating` AS `averageRating`,`app`.`allRateCount` AS `allRateCount`,`app`.`ageCategory` AS `ageCategory`,`app`.`isPaid` AS `isPaid`,`app`.`hasInAppProducts` AS `hasInAppProducts`,`app`.`price` AS `price`,`app`.`isPurchased` AS `isPurchased`,`app`.`author_id` AS `author_id`,`app`.`author_name` AS `author_name`,`app`.`author_contactEmail` AS `author_contactEmail`,`app`.`latestApk_apkName` AS `latestApk_apkName`,`app`.`latestApk_hash` AS `latestApk_hash`,`app`.`latestApk_hashType` AS `latestApk_hashType`,`app`.`latestApk_minSdkVersion` AS `latestApk_minSdkVersion`,`app`.`latestApk_packageName` AS `latestApk_packageName`,`app`.`latestApk_sig` AS `latestApk_sig`,`app`.`latestApk_signer` AS `latestApk_signer`,`app`.`latestApk_size` AS `latestApk_size`,`app`.`latestApk_targetSdkVersion` AS `latestApk_targetSdkVersion`,`app`.`latestApk_versionCode` AS `latestApk_versionCode`,`app`.`latestApk_versionName` AS `latestApk_versionName`,_junction.`showcaseId` FROM `showcase_banner_screenshot_ref` AS _junction INNER JOIN `app` ON (_junction.`packageName` = `app`.`packageName`) WHERE _junction.`showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, true, null);
        try {
            ArrayMap<String, ArrayList<AppScreenshot>> arrayMap = new ArrayMap<>();
            ArrayMap<String, ArrayList<Compilation>> arrayMap2 = new ArrayMap<>();
            ArrayMap<String, ArrayList<AppRate>> arrayMap3 = new ArrayMap<>();
            ArrayMap<String, OwnRateEntity> arrayMap4 = new ArrayMap<>();
            while (query.moveToNext()) {
                String string = query.getString(1);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
                String string2 = query.getString(1);
                if (!arrayMap2.containsKey(string2)) {
                    arrayMap2.put(string2, new ArrayList<>());
                }
                String string3 = query.getString(1);
                if (!arrayMap3.containsKey(string3)) {
                    arrayMap3.put(string3, new ArrayList<>());
                }
                arrayMap4.put(query.getString(1), null);
            }
            // Same rewind as in fetchBannerApps, needed so the object-building pass sees every
            // row.
            query.moveToPosition(-1);
            loadLocalizedScreenshots(arrayMap);
            loadAppCompilations(arrayMap2);
            loadAppRates(arrayMap3);
            loadOwnRates(arrayMap4);
            while (query.moveToNext()) {
                // Column 32 carries this junction's showcaseId.
                String string4 = query.getString(32);
                if (map.containsKey(string4)) {
                    String string5 = query.getString(0);
                    String string6 = query.getString(1);
                    String string7 = query.getString(2);
                    String string8 = query.getString(3);
                    boolean z = query.getInt(4) != 0;
                    String string9 = query.getString(5);
                    String string10 = query.getString(6);
                    String string11 = query.getString(7);
                    Long valueOf = query.isNull(8) ? null : Long.valueOf(query.getLong(8));
                    String string12 = query.getString(9);
                    Long valueOf2 = query.isNull(10) ? null : Long.valueOf(query.getLong(10));
                    float f = query.getFloat(11);
                    long j = query.getLong(12);
                    String string13 = query.isNull(13) ? null : query.getString(13);
                    boolean z2 = query.getInt(14) != 0;
                    boolean z3 = query.getInt(15) != 0;
                    float f2 = query.getFloat(16);
                    boolean z4 = query.getInt(17) != 0;
                    String string14 = query.getString(18);
                    String string15 = query.getString(19);
                    String string16 = query.isNull(20) ? null : query.getString(20);
                    Author author = new Author(string14, string15, string16);
                    String string17 = query.getString(21);
                    String string18 = query.getString(22);
                    Apk apk = new Apk(string17, string18, query.getString(23), query.getInt(24), query.getString(25), query.getString(26), query.getString(27), query.getLong(28), query.getInt(29), query.getLong(30), query.getString(31));
                    App app = new App(string5, string6, author, string7, string8, z, string9, string10, string11, valueOf, string12, valueOf2, apk, f, j, string13, z2, z3, f2, z4);
                    // Side lists are again shared by package name across showcases.
                    ArrayList<AppScreenshot> arrayList = arrayMap.get(query.getString(1));
                    ArrayList<Compilation> arrayList2 = arrayMap2.get(query.getString(1));
                    ArrayList<AppRate> arrayList3 = arrayMap3.get(query.getString(1));
                    OwnRateEntity ownRateEntity = arrayMap4.get(query.getString(1));
                    map.put(string4, new AppCompoundRelation(app, arrayList, arrayList2, arrayList3, ownRateEntity));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Keys are package names whose values must already be lists, as the fetch methods prepare.
     * Each app_localized_screenshots row is appended to its package's list, and packages with no
     * rows keep their existing list unchanged.
     */
    public final void loadLocalizedScreenshots(final ArrayMap<String, ArrayList<AppScreenshot>> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // True marks a list-valued relation, so Room treats each value as a collection while
            // splitting the key set.
            RelationUtil.recursiveFetchArrayMap(map, true, new ActionDispatcher(this, 10));
            return;
        }
        // There is no ORDER BY, so screenshots are appended in whatever order SQLite returns them.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`packageName`,`screenshot` FROM `app_localized_screenshots` WHERE `packageName` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // The key column is found by name rather than position; if it is missing the method
            // returns with the lists untouched, and finally still closes the cursor.
            int columnIndex = CursorUtil.getColumnIndex(query, "packageName");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // A null result means the package was not requested, and the row is skipped rather
                // than creating a new entry.
                ArrayList<AppScreenshot> arrayList = map.get(query.getString(columnIndex));
                if (arrayList != null) {
                    // Arguments follow the SELECT order: id, packageName, screenshot.
                    arrayList.add(new AppScreenshot(query.getInt(0), query.getString(1), query.getString(2)));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Appends app_rate rows to the pre-made list for each package name and leaves packages with no
     * rates unchanged.
     */
    public final void loadAppRates(final ArrayMap<String, ArrayList<AppRate>> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new ActionDispatcher(this, 11));
            return;
        }
        // Column order is packageName 0, rate 1, count 2, percent 3, and the constructor below
        // draws from these positions out of order.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `packageName`,`rate`,`count`,`percent` FROM `app_rate` WHERE `packageName` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "packageName");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList<AppRate> arrayList = map.get(query.getString(columnIndex));
                if (arrayList != null) {
                    // The AppRate arguments are rate (1), percent (3), count (2) and packageName
                    // (0). For a row ("p", 5, 12, 40.0) this gives AppRate(5, 40.0, 12, "p").
                    arrayList.add(new AppRate(query.getInt(1), query.getFloat(3), query.getInt(2), query.getString(0)));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Keys are showcase ids with pre-made lists. Each compilation linked through
     * showcase_compilation_cross_ref is appended to its showcase's list, and one compilation
     * linked to two showcases is added as a separate object to each list.
     */
    public final void loadShowcaseCompilations(final ArrayMap<String, ArrayList<Compilation>> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new ActionDispatcher(this, 0));
            return;
        }
        // The showcaseId from the junction is column 7, after the seven compilation columns.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `compilation`.`compilationId` AS `compilationId`,`compilation`.`name` AS `name`,`compilation`.`appsCount` AS `appsCount`,`compilation`.`color` AS `color`,`compilation`.`miniIcon` AS `miniIcon`,`compilation`.`fullIcon` AS `fullIcon`,`compilation`.`bgType` AS `bgType`,_junction.`showcaseId` FROM `showcase_compilation_cross_ref` AS _junction INNER JOIN `compilation` ON (_junction.`compilationId` = `compilation`.`compilationId`) WHERE _junction.`showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            while (query.moveToNext()) {
                // The key is read at the fixed index 7, not looked up by name, so it depends on
                // the SELECT keeping that column last.
                ArrayList<Compilation> arrayList = map.get(query.getString(7));
                if (arrayList != null) {
                    // Color, miniIcon and fullIcon (3 to 5) may be null; id, name, appsCount and
                    // bgType are read as non-null.
                    arrayList.add(new Compilation(query.getString(0), query.getString(1), query.getInt(2), query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.getInt(6)));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Same as loadShowcaseCompilations, but the keys are package names and the link table is
     * apps_compilations_ref. This is the variant the fetch methods use for each app.
     */
    public final void loadAppCompilations(final ArrayMap<String, ArrayList<Compilation>> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new ActionDispatcher(this, 2));
            return;
        }
        // Column 7 here is the junction packageName, so the lookup below finds package lists, not
        // showcase lists.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `compilation`.`compilationId` AS `compilationId`,`compilation`.`name` AS `name`,`compilation`.`appsCount` AS `appsCount`,`compilation`.`color` AS `color`,`compilation`.`miniIcon` AS `miniIcon`,`compilation`.`fullIcon` AS `fullIcon`,`compilation`.`bgType` AS `bgType`,_junction.`packageName` FROM `apps_compilations_ref` AS _junction INNER JOIN `compilation` ON (_junction.`compilationId` = `compilation`.`compilationId`) WHERE _junction.`packageName` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            while (query.moveToNext()) {
                ArrayList<Compilation> arrayList = map.get(query.getString(7));
                if (arrayList != null) {
                    String string = query.getString(0);
                    String string2 = query.getString(1);
                    int i2 = query.getInt(2);
                    String string3 = query.isNull(3) ? null : query.getString(3);
                    // Same nullable handling as the showcase variant: only positions 3 to 5 can be
                    // null.
                    Compilation compilation = new Compilation(string, string2, i2, string3, query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.getInt(6));
                    arrayList.add(compilation);
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Replaces the null placeholder for each package name with its own_rate row. With several rows
     * for one package, the last row read wins, and packages without rows stay null.
     */
    public final void loadOwnRates(ArrayMap<String, OwnRateEntity> arrayMap) {
        java.util.Set keySet = arrayMap.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            // False because each package maps to at most one OwnRateEntity.
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, new ActionDispatcher(this, 1));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`packageName`,`rate`,`text`,`createdAt`,`answer`,`status` FROM `own_rate` WHERE `packageName` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "packageName");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // Only requested packages are written, so rows for other packages cannot add keys.
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    int i2 = query.getInt(2);
                    // Text, createdAt and answer (3 to 5) may be null, while id, packageName, rate
                    // and status are read as non-null.
                    String string4 = query.isNull(3) ? null : query.getString(3);
                    Long valueOf = query.isNull(4) ? null : Long.valueOf(query.getLong(4));
                    String string5 = query.isNull(5) ? null : query.getString(5);
                    OwnRateEntity ownRateEntity = new OwnRateEntity(string2, string3, i2, string4, valueOf, string5, query.getString(6));
                    arrayMap.put(string, ownRateEntity);
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Keys are showcase ids. Each matching showcase_banner_advertising_ref row replaces the value,
     * the last row wins on duplicates, and ids without a row keep their prior value.
     */
    public final void loadBannerAdvertisingRefs(ArrayMap<String, ShowcaseBannerAdvertisingRefEntity> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new ActionDispatcher(this, 6));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `showcaseId`,`image`,`background`,`link` FROM `showcase_banner_advertising_ref` WHERE `showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // The key column is found by name, but the four fields below are read by position 0 to
            // 3 in SELECT order.
            int columnIndex = CursorUtil.getColumnIndex(query, "showcaseId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (map.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    String string4 = query.getString(2);
                    String string5 = query.getString(3);
                    // All four fields are read as non-null strings, passed in the order
                    // showcaseId, image, background, link.
                    map.put(string, new ShowcaseBannerAdvertisingRefEntity(string2, string3, string4, string5));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Loads one showcase_banner_ref row per showcase id, using the same replace-and-last-wins rule
     * as the other single-value loaders.
     */
    public final void loadBannerRefs(ArrayMap<String, ShowcaseBannerRefEntity> map) {
        java.util.Set keySet = map.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new ActionDispatcher(this, 8));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `showcaseId`,`packageName`,`image`,`background` FROM `showcase_banner_ref` WHERE `showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "showcaseId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (map.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    String string4 = query.getString(2);
                    String string5 = query.getString(3);
                    // Arguments follow the SELECT order: showcaseId, packageName, image,
                    // background.
                    map.put(string, new ShowcaseBannerRefEntity(string2, string3, string4, string5));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Stores the showcase_banner_screenshot_ref row (showcaseId, packageName) for each requested
     * showcase id. Only the last row read survives when a showcase has several.
     */
    public final void loadBannerScreenshotRefs(ArrayMap<String, ShowcaseBannerScreenshotRefEntity> arrayMap) {
        java.util.Set keySet = arrayMap.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, new ActionDispatcher(this, 3));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `showcaseId`,`packageName` FROM `showcase_banner_screenshot_ref` WHERE `showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "showcaseId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    // Holds only the link row; loading the apps behind it is done separately by
                    // fetchBannerScreenshotApps.
                    arrayMap.put(string, new ShowcaseBannerScreenshotRefEntity(string2, string3));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Stores one (showcaseId, idMTS) pair from showcase_mts_advertising_banner_ref for each
     * requested showcase id, with the last row winning on duplicates.
     */
    public final void loadPartnerAdvertisingBannerRefs(ArrayMap<String, ShowcaseMtsAdvertisingBannerRelationRefEntity> arrayMap) {
        java.util.Set keySet = arrayMap.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, new ActionDispatcher(this, 4));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `showcaseId`,`idMTS` FROM `showcase_mts_advertising_banner_ref` WHERE `showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "showcaseId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    // Both columns are read as non-null strings, in SELECT order.
                    arrayMap.put(string, new ShowcaseMtsAdvertisingBannerRelationRefEntity(string2, string3));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Same as loadPartnerAdvertisingBannerRefs, but it reads showcase_mts_banner_ref, so the two
     * maps must not be swapped at call sites.
     */
    public final void loadPartnerBannerRefs(ArrayMap<String, ShowcaseMtsBannerRefEntity> arrayMap) {
        java.util.Set keySet = arrayMap.keySet();
        java.util.Set keys = keySet;
        if (keys.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, new ActionDispatcher(this, 9));
            return;
        }
        StringBuilder newStringBuilder = new StringBuilder("SELECT `showcaseId`,`idMTS` FROM `showcase_mts_banner_ref` WHERE `showcaseId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        String withBinds = newStringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(withBinds, size);
        Iterator it = keySet.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(i, (String) keyIterator.next());
            i++;
        }
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "showcaseId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    String string3 = query.getString(1);
                    // Later rows for the same showcase id overwrite earlier ones.
                    arrayMap.put(string, new ShowcaseMtsBannerRefEntity(string2, string3));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Returns Object because it is driven through a Kotlin Continuation: CoroutinesRoom.execute
     * either returns the result directly or suspends and resumes the continuation later. Only rows
     * whose showcaseId equals the argument are selected.
     */
    public final Object getAppsSuperShowcase(String str, Continuation continuation2) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Ordering by ref.rowId returns apps in the order their cross-ref rows were inserted. The
        // aliases (showcaseName, size and the others) are the column names the reading callable
        // expects, so renaming one here breaks the read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select \n            showcase.showcaseId,\n            showcase.name as showcaseName,\n            showcase.buttonColor as showcaseButtonColor,\n            showcase.image as showcaseImage,\n            showcase.parentId as showcaseParentId,\n            app.packageName,\n            app.name,\n            app.summary,\n            app.icon,\n            app.averageRating,\n            app.isPaid,\n            app.isCheckedByStingray,\n            app.latestApk_size as size\n            from showcase  \n            inner join showcase_apps_super_cross_ref ref on showcase.showcaseId = ref.showcaseId\n            inner join app on app.packageName = ref.packageName\n            where showcase.showcaseId = ?\n            order by ref.rowId", 1);
        // The single placeholder is bound at index 1 with the showcase id.
        acquire.bindString(1, str);
        // Passing a fresh CancellationSignal lets cancelling the coroutine also cancel the running
        // query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ShowcaseQueryCallable showcaseQueryCallable = new ShowcaseQueryCallable(this, acquire, 9);
        // The true argument runs the callable inside a database transaction, so the join reads a
        // consistent snapshot of the three tables.
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, showcaseQueryCallable, continuation2);
    }
}
