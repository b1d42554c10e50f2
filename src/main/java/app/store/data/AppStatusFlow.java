/*
 * Backs a paging source with a Room query that joins apps to their install status rows. The
 * constructor registers a table observer whose callback is this source's invalidate(), so a change
 * in any listed table triggers it. Page loads run a PageLoadBlock on the database's query
 * dispatcher. readAppStatuses turns a result cursor into AppWithStatusWrapper objects. It first
 * collects the package names on the page and passes them to the repository's fill methods, then
 * maps each row and attaches the per-package values left in those maps.
 */
package app.store.data;

import android.database.Cursor;

import app.coroutine.state.BuildersKt;
import callbacks.FunctionRef;
import collection.ArrayMap;
import coroutines.Continuation2;
import cursors.Logger2;
import dispatch.DatabaseDispatchers;
import app.model2.Apk;
import app.model2.AppCompoundRelation;
import entities.AppEntity;
import app.model2.AppWithStatusWrapper;
import app.model2.Author;
import app.model2.OwnRateEntity;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import loaders.PageLoadBlock;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import app.models.DownloadStatus;
import app.models.InstallState;
import app.models.InstallStep;
import app.lambda.Lifecycle;
import paging.PageLoadParams;
import paging.PagedSource;
import status.AppStatus;

// Paged source of apps joined with their install status, read from the Room database.
public final class AppStatusFlow extends PagedSource {
    /**
     * Selects the branch in readAppStatuses: 0 takes the first case and any other value the
     * default. Both branches read the same columns into the same objects, so a change to one
     * mapping has to be made in the other as well.
     */
    public final int kind;
    /**
     * Supplies the status converters used while mapping rows and the fill methods that receive the
     * per-package maps before the second pass.
     */
    public final AppDataLoader repository;
    public final androidx.room.RoomSQLiteQuery query;
    /**
     * Its query dispatcher is the context every page load runs on.
     */
    public final AppDatabase_Impl database;
    public final AtomicInteger invalidationVersion;
    /**
     * Watches the given table names. The FunctionRef binds this instance's invalidate() method,
     * with descriptor invalidate()V, as the callback to run when Room reports a change in any of
     * them.
     */
    public final androidx.room.ThreadSafeInvalidationObserver tableObserver;

    public AppStatusFlow(AppDataLoader appDataLoader, androidx.room.RoomSQLiteQuery sourceQuery, AppDatabase_Impl appDatabase, String[] tables, int i) {
        super();
        this.kind = i;
        this.repository = appDataLoader;
        this.query = sourceQuery;
        this.database = appDatabase;
        this.invalidationVersion = new AtomicInteger(-1);
        this.tableObserver = new androidx.room.ThreadSafeInvalidationObserver(tables, new FunctionRef(0, this, AppStatusFlow.class, "invalidate", "invalidate()V", 0, 21));

    }

    /**
     * Returning true lets the pager jump to a distant position and load from a key near it,
     * instead of paging through every page in between.
     */
    @Override
    public final boolean jumpSupported() {
        return true;
    }

    /**
     * Centres the refresh window on the last anchor by taking half the initial load size off the
     * anchor position and clamping at 0. With anchor 50 and initialLoadSize 30 the key is 50 - 15
     * = 35; with anchor 10 it is max(0, -5) = 0. The half uses integer division, so a size of 31
     * also gives 15. With no anchor, null is returned.
     */
    @Override
    public final Object getRefreshKey(Lifecycle lifecycle) {
        Integer anchorPosition = lifecycle.anchorPosition;
        if (anchorPosition != null) {
            return Integer.valueOf(Math.max(0, anchorPosition.intValue() - (lifecycle.config.initialLoadSize / 2)));
        }
        return null;
    }

    /**
     * Moves the page load onto the database's query dispatcher and suspends on the continuation
     * until the PageLoadBlock, built from this source and params, finishes. The value returned is
     * whatever withContext gives, which may be the coroutine suspension marker rather than a page.
     */
    @Override
    public final Object load(PageLoadParams params, Continuation2 continuation) {
        return BuildersKt.withContext(DatabaseDispatchers.queryDispatcher(this.database), new PageLoadBlock(this, params, null), continuation);
    }

    /**
     * Maps every row of the cursor into an AppWithStatusWrapper and returns them in cursor order.
     * The first pass starts from the cursor's current position, so a cursor already past its first
     * row would leave early package names out of the maps, while the second pass still sees every
     * row. The cursor is moved here but not closed, so closing it stays with the caller.
     */
    public final ArrayList readAppStatuses(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // Column indices are looked up once by name so the row loops can read by int
                // index. The status_, author_ and latestApk_ prefixes keep the joined status row,
                // the author and the latest apk apart from the app's own columns of the same name,
                // such as packageName.
                int statusPackageNameIndex = Logger2.columnIndex(cursor, "status_packageName");
                int statusIndex = Logger2.columnIndex(cursor, "status_status");
                int actionIndex = Logger2.columnIndex(cursor, "status_action");
                int installedVersionNameIndex = Logger2.columnIndex(cursor, "status_installedVersionName");
                int installedVersionCodeIndex = Logger2.columnIndex(cursor, "status_installedVersionCode");
                int installSessionIdIndex = Logger2.columnIndex(cursor, "status_installSessionId");
                int installProgressIndex = Logger2.columnIndex(cursor, "status_installProgress");
                int copyingProgressIndex = Logger2.columnIndex(cursor, "status_copyingProgress");
                int fileUrlIndex = Logger2.columnIndex(cursor, "status_fileUrl");
                int fileSizeIndex = Logger2.columnIndex(cursor, "status_fileSize");
                int downloadingStatusIndex = Logger2.columnIndex(cursor, "status_downloadingStatus");
                int downloadedSizeIndex = Logger2.columnIndex(cursor, "status_downloadedSize");
                int idIndex = Logger2.columnIndex(cursor, "id");
                int packageNameIndex = Logger2.columnIndex(cursor, "packageName");
                int whatsNewIndex = Logger2.columnIndex(cursor, "whatsNew");
                int nameIndex = Logger2.columnIndex(cursor, "name");
                int checkedByStingrayIndex = Logger2.columnIndex(cursor, "isCheckedByStingray");
                int descriptionIndex = Logger2.columnIndex(cursor, "description");
                int summaryIndex = Logger2.columnIndex(cursor, "summary");
                int webSiteIndex = Logger2.columnIndex(cursor, "webSite");
                int addedIndex = Logger2.columnIndex(cursor, "added");
                int iconIndex = Logger2.columnIndex(cursor, "icon");
                int lastUpdatedIndex = Logger2.columnIndex(cursor, "lastUpdated");
                int averageRatingIndex = Logger2.columnIndex(cursor, "averageRating");
                int allRateCountIndex = Logger2.columnIndex(cursor, "allRateCount");
                int ageCategoryIndex = Logger2.columnIndex(cursor, "ageCategory");
                int isPaidIndex = Logger2.columnIndex(cursor, "isPaid");
                int hasInAppProductsIndex = Logger2.columnIndex(cursor, "hasInAppProducts");
                int priceIndex = Logger2.columnIndex(cursor, "price");
                int isPurchasedIndex = Logger2.columnIndex(cursor, "isPurchased");
                
                // author
                int authorIdIndex = Logger2.columnIndex(cursor, "author_id");
                int authorNameIndex = Logger2.columnIndex(cursor, "author_name");
                int authorContactEmailIndex = Logger2.columnIndex(cursor, "author_contactEmail");
                
                // apk
                int apkNameIndex = Logger2.columnIndex(cursor, "latestApk_apkName");
                int apkHashIndex = Logger2.columnIndex(cursor, "latestApk_hash");
                int apkHashTypeIndex = Logger2.columnIndex(cursor, "latestApk_hashType");
                int apkMinSdkVersionIndex = Logger2.columnIndex(cursor, "latestApk_minSdkVersion");
                int apkPackageNameIndex = Logger2.columnIndex(cursor, "latestApk_packageName");
                int apkSigIndex = Logger2.columnIndex(cursor, "latestApk_sig");
                int apkSignerIndex = Logger2.columnIndex(cursor, "latestApk_signer");
                int apkSizeIndex = Logger2.columnIndex(cursor, "latestApk_size");
                int apkTargetSdkVersionIndex = Logger2.columnIndex(cursor, "latestApk_targetSdkVersion");
                int apkVersionCodeIndex = Logger2.columnIndex(cursor, "latestApk_versionCode");
                int apkVersionNameIndex = Logger2.columnIndex(cursor, "latestApk_versionName");
                // One map per related value, each keyed by package name. Each map starts empty
                // with capacity 0 and grows as keys arrive.
                ArrayMap screenshotsMap = new ArrayMap(0);
                ArrayMap compilationsMap = new ArrayMap(0);
                ArrayMap ratesMap = new ArrayMap(0);
                ArrayMap ownRatesMap = new ArrayMap(0);
                // First pass: register every package name once. A name seen on several rows keeps
                // the list made on its first row, so with rows A, B, A the maps end with two keys
                // and the two A rows later share one list.
                while (cursor.moveToNext()) {
                    String screenshotsKey = cursor.getString(packageNameIndex);
                    if (!screenshotsMap.containsKey(screenshotsKey)) {
                        screenshotsMap.put(screenshotsKey, new ArrayList());
                    }
                    String compilationsKey = cursor.getString(packageNameIndex);
                    if (!compilationsMap.containsKey(compilationsKey)) {
                        compilationsMap.put(compilationsKey, new ArrayList());
                    }
                    String ratesKey = cursor.getString(packageNameIndex);
                    if (!ratesMap.containsKey(ratesKey)) {
                        ratesMap.put(ratesKey, new ArrayList());
                    }
                    // Own rates are single values, not lists, so the key is put with null.
                    // Repeating the put for a duplicate name just writes null again before
                    // anything has been filled.
                    ownRatesMap.put(cursor.getString(packageNameIndex), null);
                }
                // Rewinds to before the first row so the second loop's first moveToNext lands on
                // row 0. Without this the cursor would stay after the last row, the second loop
                // would not run, and an empty list would be returned.
                cursor.moveToPosition(-1);
                // The repository receives all package names of this page at once, before any row
                // is mapped. The lists and own rates read in the second pass are whatever these
                // four calls leave in the maps.
                this.repository.fillScreenshots(screenshotsMap);
                this.repository.fillCompilations(compilationsMap);
                this.repository.fillRates(ratesMap);
                this.repository.fillOwnRates(ownRatesMap);
                // Sized to the row count, since exactly one wrapper is added per row.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Nullable status fields are checked with isNull first, so an SQL NULL stays
                    // null instead of being read as 0 or an empty value.
                    String statusPackageName = cursor.getString(statusPackageNameIndex);
                    // The status, action and downloading-status strings become InstallState,
                    // InstallStep and DownloadStatus values through AppDataLoader's static
                    // converters, which take the repository as their first argument.
                    InstallState updateStatus = AppDataLoader.toUpdateStatus(this.repository, cursor.getString(statusIndex));
                    InstallStep installStatus = AppDataLoader.toInstallStatus(this.repository, cursor.getString(actionIndex));
                    String installedVersionName = cursor.isNull(installedVersionNameIndex) ? null : cursor.getString(installedVersionNameIndex);
                    Long installedVersionCode = cursor.isNull(installedVersionCodeIndex) ? null : Long.valueOf(cursor.getLong(installedVersionCodeIndex));
                    Long installSessionId = cursor.isNull(installSessionIdIndex) ? null : Long.valueOf(cursor.getLong(installSessionIdIndex));
                    Float installProgress = cursor.isNull(installProgressIndex) ? null : Float.valueOf(cursor.getFloat(installProgressIndex));
                    Float copyingProgress = cursor.isNull(copyingProgressIndex) ? null : Float.valueOf(cursor.getFloat(copyingProgressIndex));
                    String fileUrl = cursor.isNull(fileUrlIndex) ? null : cursor.getString(fileUrlIndex);
                    Long fileSize = cursor.isNull(fileSizeIndex) ? null : Long.valueOf(cursor.getLong(fileSizeIndex));
                    DownloadStatus taskState = AppDataLoader.toTaskState(this.repository, cursor.getString(downloadingStatusIndex));
                    Long downloadedSize = cursor.isNull(downloadedSizeIndex) ? null : Long.valueOf(cursor.getLong(downloadedSizeIndex));
                    // The argument order differs from the read order. The task state comes before
                    // the file size and url, and the installed version name and code come last.
                    AppStatus appInfo = new AppStatus(statusPackageName, updateStatus, installStatus, taskState, fileSize, fileUrl, downloadedSize, installProgress, copyingProgress, installSessionId, installedVersionName, installedVersionCode);
                    String id = cursor.getString(idIndex);
                    String packageName = cursor.getString(packageNameIndex);
                    String whatsNew = cursor.getString(whatsNewIndex);
                    String name = cursor.getString(nameIndex);
                    // Booleans are stored as integers, so any non-zero value reads as true.
                    boolean isCheckedByStingray = cursor.getInt(checkedByStingrayIndex) != 0;
                    String description = cursor.getString(descriptionIndex);
                    String summary = cursor.getString(summaryIndex);
                    String webSite = cursor.getString(webSiteIndex);
                    // added and lastUpdated may be NULL and then stay null. Rating, rate count and
                    // price are read as plain primitives without a null check.
                    Long addedAt = cursor.isNull(addedIndex) ? null : Long.valueOf(cursor.getLong(addedIndex));
                    String icon = cursor.getString(iconIndex);
                    Long updatedAt = cursor.isNull(lastUpdatedIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex));
                    float rating = cursor.getFloat(averageRatingIndex);
                    long ratingCount = cursor.getLong(allRateCountIndex);
                    String ageRating = cursor.isNull(ageCategoryIndex) ? null : cursor.getString(ageCategoryIndex);
                    boolean isPaid = cursor.getInt(isPaidIndex) != 0;
                    boolean hasInAppProducts = cursor.getInt(hasInAppProductsIndex) != 0;
                    float price = cursor.getFloat(priceIndex);
                    boolean isPurchased = cursor.getInt(isPurchasedIndex) != 0;
                    String authorId = cursor.getString(authorIdIndex);
                    String authorName = cursor.getString(authorNameIndex);
                    // The contact email is the only author column read with a null check.
                    String contactEmail = cursor.isNull(authorContactEmailIndex) ? null : cursor.getString(authorContactEmailIndex);
                    Author author = new Author(authorId, authorName, contactEmail);
                    String apkName = cursor.getString(apkNameIndex);
                    String hash = cursor.getString(apkHashIndex);
                    String hashType = cursor.getString(apkHashTypeIndex);
                    int minSdkVersion = cursor.getInt(apkMinSdkVersionIndex);
                    String apkPackageName = cursor.getString(apkPackageNameIndex);
                    String sig = cursor.getString(apkSigIndex);
                    String signer = cursor.getString(apkSignerIndex);
                    long size = cursor.getLong(apkSizeIndex);
                    int targetSdkVersion = cursor.getInt(apkTargetSdkVersionIndex);
                    long versionCode = cursor.getLong(apkVersionCodeIndex);
                    String versionName = cursor.getString(apkVersionNameIndex);
                    // The latest apk columns build the Apk nested in the app entity, next to the
                    // author built above.
                    Apk apk = new Apk(apkName, hash, hashType, minSdkVersion, apkPackageName, sig, signer, size, targetSdkVersion, versionCode, versionName);
                    AppEntity appEntity = new AppEntity(id, packageName, author, whatsNew, name, isCheckedByStingray, description, summary, webSite, addedAt, icon, updatedAt, apk, rating, ratingCount, ageRating, isPaid, hasInAppProducts, price, isPurchased);
                    // The lookup uses the same package-name key as the first pass, so each row
                    // gets the list registered for its name. Rows sharing a name reference the
                    // same list objects.
                    ArrayList screenshots = (ArrayList) screenshotsMap.get(cursor.getString(packageNameIndex));
                    ArrayList compilations = (ArrayList) compilationsMap.get(cursor.getString(packageNameIndex));
                    ArrayList rates = (ArrayList) ratesMap.get(cursor.getString(packageNameIndex));
                    // The own rate is whatever sits under the key after fillOwnRates. It is still
                    // null if that call left the placeholder in place.
                    OwnRateEntity ownRateEntity = (OwnRateEntity) ownRatesMap.get(cursor.getString(packageNameIndex));
                    // Each wrapper pairs the status row with the app entity and its related
                    // collections, in that order.
                    result.add(new AppWithStatusWrapper(appInfo, new AppCompoundRelation(appEntity, screenshots, compilations, rates, ownRateEntity)));
                }
                return result;
            // Taken for every kind other than 0. It resolves the same column names and builds the
            // same objects as case 0.
            default:
                int statusPackageNameIndex2 = Logger2.columnIndex(cursor, "status_packageName");
                int statusIndex2 = Logger2.columnIndex(cursor, "status_status");
                int actionIndex2 = Logger2.columnIndex(cursor, "status_action");
                int installedVersionNameIndex2 = Logger2.columnIndex(cursor, "status_installedVersionName");
                int installedVersionCodeIndex2 = Logger2.columnIndex(cursor, "status_installedVersionCode");
                int installSessionIdIndex2 = Logger2.columnIndex(cursor, "status_installSessionId");
                int installProgressIndex2 = Logger2.columnIndex(cursor, "status_installProgress");
                int copyingProgressIndex2 = Logger2.columnIndex(cursor, "status_copyingProgress");
                int fileUrlIndex2 = Logger2.columnIndex(cursor, "status_fileUrl");
                int fileSizeIndex2 = Logger2.columnIndex(cursor, "status_fileSize");
                int downloadingStatusIndex2 = Logger2.columnIndex(cursor, "status_downloadingStatus");
                int downloadedSizeIndex2 = Logger2.columnIndex(cursor, "status_downloadedSize");
                int idIndex2 = Logger2.columnIndex(cursor, "id");
                int packageNameIndex2 = Logger2.columnIndex(cursor, "packageName");
                int whatsNewIndex2 = Logger2.columnIndex(cursor, "whatsNew");
                int nameIndex2 = Logger2.columnIndex(cursor, "name");
                int checkedByStingrayIndex2 = Logger2.columnIndex(cursor, "isCheckedByStingray");
                int descriptionIndex2 = Logger2.columnIndex(cursor, "description");
                int summaryIndex2 = Logger2.columnIndex(cursor, "summary");
                int webSiteIndex2 = Logger2.columnIndex(cursor, "webSite");
                int addedIndex2 = Logger2.columnIndex(cursor, "added");
                int iconIndex2 = Logger2.columnIndex(cursor, "icon");
                int lastUpdatedIndex2 = Logger2.columnIndex(cursor, "lastUpdated");
                int averageRatingIndex2 = Logger2.columnIndex(cursor, "averageRating");
                int allRateCountIndex2 = Logger2.columnIndex(cursor, "allRateCount");
                int ageCategoryIndex2 = Logger2.columnIndex(cursor, "ageCategory");
                int isPaidIndex2 = Logger2.columnIndex(cursor, "isPaid");
                int hasInAppProductsIndex2 = Logger2.columnIndex(cursor, "hasInAppProducts");
                int priceIndex2 = Logger2.columnIndex(cursor, "price");
                int isPurchasedIndex2 = Logger2.columnIndex(cursor, "isPurchased");
                
                // author
                int authorIdIndex2 = Logger2.columnIndex(cursor, "author_id");
                int authorNameIndex2 = Logger2.columnIndex(cursor, "author_name");
                int authorContactEmailIndex2 = Logger2.columnIndex(cursor, "author_contactEmail");
                
                // apk
                int apkNameIndex2 = Logger2.columnIndex(cursor, "latestApk_apkName");
                int apkHashIndex2 = Logger2.columnIndex(cursor, "latestApk_hash");
                int apkHashTypeIndex2 = Logger2.columnIndex(cursor, "latestApk_hashType");
                int apkMinSdkVersionIndex2 = Logger2.columnIndex(cursor, "latestApk_minSdkVersion");
                int apkPackageNameIndex2 = Logger2.columnIndex(cursor, "latestApk_packageName");
                int apkSigIndex2 = Logger2.columnIndex(cursor, "latestApk_sig");
                int apkSignerIndex2 = Logger2.columnIndex(cursor, "latestApk_signer");
                int apkSizeIndex2 = Logger2.columnIndex(cursor, "latestApk_size");
                int apkTargetSdkVersionIndex2 = Logger2.columnIndex(cursor, "latestApk_targetSdkVersion");
                int apkVersionCodeIndex2 = Logger2.columnIndex(cursor, "latestApk_versionCode");
                int apkVersionNameIndex2 = Logger2.columnIndex(cursor, "latestApk_versionName");
                // Per-package maps for this branch, each starting empty.
                ArrayMap screenshotsMap2 = new ArrayMap(0);
                ArrayMap compilationsMap2 = new ArrayMap(0);
                ArrayMap ratesMap2 = new ArrayMap(0);
                ArrayMap ownRatesMap2 = new ArrayMap(0);
                // Collects each distinct package name. For a duplicate name the first list is kept
                // and the own-rate entry is reset to null.
                while (cursor.moveToNext()) {
                    String screenshotsKey2 = cursor.getString(packageNameIndex2);
                    if (!screenshotsMap2.containsKey(screenshotsKey2)) {
                        screenshotsMap2.put(screenshotsKey2, new ArrayList());
                    }
                    String compilationsKey2 = cursor.getString(packageNameIndex2);
                    if (!compilationsMap2.containsKey(compilationsKey2)) {
                        compilationsMap2.put(compilationsKey2, new ArrayList());
                    }
                    String ratesKey2 = cursor.getString(packageNameIndex2);
                    if (!ratesMap2.containsKey(ratesKey2)) {
                        ratesMap2.put(ratesKey2, new ArrayList());
                    }
                    ownRatesMap2.put(cursor.getString(packageNameIndex2), null);
                }
                // Back to position -1 so the mapping loop below starts at the first row again.
                cursor.moveToPosition(-1);
                // All four fill calls run before any wrapper is built, in the same order as case
                // 0.
                this.repository.fillScreenshots(screenshotsMap2);
                this.repository.fillCompilations(compilationsMap2);
                this.repository.fillRates(ratesMap2);
                this.repository.fillOwnRates(ownRatesMap2);
                // Capacity equals the row count, one wrapper per row.
                ArrayList result2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String statusPackageName2 = cursor.getString(statusPackageNameIndex2);
                    InstallState updateStatus2 = AppDataLoader.toUpdateStatus(this.repository, cursor.getString(statusIndex2));
                    InstallStep installStatus2 = AppDataLoader.toInstallStatus(this.repository, cursor.getString(actionIndex2));
                    String installedVersionName2 = cursor.isNull(installedVersionNameIndex2) ? null : cursor.getString(installedVersionNameIndex2);
                    Long installedVersionCode2 = cursor.isNull(installedVersionCodeIndex2) ? null : Long.valueOf(cursor.getLong(installedVersionCodeIndex2));
                    Long installSessionId2 = cursor.isNull(installSessionIdIndex2) ? null : Long.valueOf(cursor.getLong(installSessionIdIndex2));
                    // The progress values stay null for NULL columns and are boxed to Float
                    // otherwise.
                    Float installProgress2 = cursor.isNull(installProgressIndex2) ? null : Float.valueOf(cursor.getFloat(installProgressIndex2));
                    Float copyingProgress2 = cursor.isNull(copyingProgressIndex2) ? null : Float.valueOf(cursor.getFloat(copyingProgressIndex2));
                    String fileUrl2 = cursor.isNull(fileUrlIndex2) ? null : cursor.getString(fileUrlIndex2);
                    Long fileSize2 = cursor.isNull(fileSizeIndex2) ? null : Long.valueOf(cursor.getLong(fileSizeIndex2));
                    DownloadStatus taskState2 = AppDataLoader.toTaskState(this.repository, cursor.getString(downloadingStatusIndex2));
                    Long downloadedSize2 = cursor.isNull(downloadedSizeIndex2) ? null : Long.valueOf(cursor.getLong(downloadedSizeIndex2));
                    AppStatus appInfo2 = new AppStatus(statusPackageName2, updateStatus2, installStatus2, taskState2, fileSize2, fileUrl2, downloadedSize2, installProgress2, copyingProgress2, installSessionId2, installedVersionName2, installedVersionCode2);
                    String id2 = cursor.getString(idIndex2);
                    String packageName2 = cursor.getString(packageNameIndex2);
                    String whatsNew2 = cursor.getString(whatsNewIndex2);
                    String name2 = cursor.getString(nameIndex2);
                    boolean isCheckedByStingray2 = cursor.getInt(checkedByStingrayIndex2) != 0;
                    String description2 = cursor.getString(descriptionIndex2);
                    String summary2 = cursor.getString(summaryIndex2);
                    String webSite2 = cursor.getString(webSiteIndex2);
                    // Nullable timestamps are boxed, while rating, count and price below fall back
                    // to the cursor's primitive read.
                    Long addedAt2 = cursor.isNull(addedIndex2) ? null : Long.valueOf(cursor.getLong(addedIndex2));
                    String icon2 = cursor.getString(iconIndex2);
                    Long updatedAt2 = cursor.isNull(lastUpdatedIndex2) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex2));
                    float rating2 = cursor.getFloat(averageRatingIndex2);
                    long ratingCount2 = cursor.getLong(allRateCountIndex2);
                    String ageRating2 = cursor.isNull(ageCategoryIndex2) ? null : cursor.getString(ageCategoryIndex2);
                    boolean isPaid2 = cursor.getInt(isPaidIndex2) != 0;
                    boolean hasInAppProducts2 = cursor.getInt(hasInAppProductsIndex2) != 0;
                    float price2 = cursor.getFloat(priceIndex2);
                    boolean isPurchased2 = cursor.getInt(isPurchasedIndex2) != 0;
                    String authorId2 = cursor.getString(authorIdIndex2);
                    String authorName2 = cursor.getString(authorNameIndex2);
                    String contactEmail2 = cursor.isNull(authorContactEmailIndex2) ? null : cursor.getString(authorContactEmailIndex2);
                    Author author2 = new Author(authorId2, authorName2, contactEmail2);
                    String apkName2 = cursor.getString(apkNameIndex2);
                    String hash2 = cursor.getString(apkHashIndex2);
                    String hashType2 = cursor.getString(apkHashTypeIndex2);
                    int minSdkVersion2 = cursor.getInt(apkMinSdkVersionIndex2);
                    String apkPackageName2 = cursor.getString(apkPackageNameIndex2);
                    String sig2 = cursor.getString(apkSigIndex2);
                    String signer2 = cursor.getString(apkSignerIndex2);
                    long size2 = cursor.getLong(apkSizeIndex2);
                    int targetSdkVersion2 = cursor.getInt(apkTargetSdkVersionIndex2);
                    long versionCode2 = cursor.getLong(apkVersionCodeIndex2);
                    String versionName2 = cursor.getString(apkVersionNameIndex2);
                    Apk apk2 = new Apk(apkName2, hash2, hashType2, minSdkVersion2, apkPackageName2, sig2, signer2, size2, targetSdkVersion2, versionCode2, versionName2);
                    AppEntity appEntity2 = new AppEntity(id2, packageName2, author2, whatsNew2, name2, isCheckedByStingray2, description2, summary2, webSite2, addedAt2, icon2, updatedAt2, apk2, rating2, ratingCount2, ageRating2, isPaid2, hasInAppProducts2, price2, isPurchased2);
                    // Same-name rows share the list objects created in the first loop.
                    ArrayList screenshots2 = (ArrayList) screenshotsMap2.get(cursor.getString(packageNameIndex2));
                    ArrayList compilations2 = (ArrayList) compilationsMap2.get(cursor.getString(packageNameIndex2));
                    ArrayList rates2 = (ArrayList) ratesMap2.get(cursor.getString(packageNameIndex2));
                    // A null own rate here means nothing replaced the placeholder for this
                    // package.
                    OwnRateEntity ownRateEntity2 = (OwnRateEntity) ownRatesMap2.get(cursor.getString(packageNameIndex2));
                    result2.add(new AppWithStatusWrapper(appInfo2, new AppCompoundRelation(appEntity2, screenshots2, compilations2, rates2, ownRateEntity2)));
                }
                // The list holds one wrapper per cursor row, or none for an empty cursor.
                return result2;
        }
    }
}
