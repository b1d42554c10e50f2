/*
 * Runs a prepared Room query as a Callable and maps its cursor according to queryType. Type 0
 * yields one AppWithStatusRelation or null, types 1 and 2 a single int from the first column, type
 * 3 a list of bare AppStatus rows, and any other type a list of AppWithStatusRelation. The
 * relation variants read in two passes inside one transaction: the first collects package names
 * into an ArrayMap, AppStatusDao.fetchAppRelations fills in their values, and the second builds
 * results that pair each row with its relation. Types 2 and 3 release the query when call ends,
 * and types 0, 1 and 4 release it in finalize.
 */
package app.store.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model2.AppCompoundRelation;
import app.model2.AppWithStatusRelation;
import app.models.DownloadStatus;
import app.models.InstallState;
import app.models.InstallStep;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import app.status.AppStatus;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RoomQueryCallable implements Callable {
    /**
     * Chooses both the branch taken in call and whether finalize releases query.
     */
    public final int queryType;
    public final AppStatusDao repository;
    public final RoomSQLiteQuery query;

    public RoomQueryCallable(AppStatusDao repository, RoomSQLiteQuery query, int type) {
        this.queryType = type;
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
                RoomDatabase db = (AppDatabase_Impl) this.repository.database;
                // The transaction keeps the status read and the reads made by fetchAppRelations on
                // one consistent view of the database. endTransaction runs in the outer finally
                // whatever happens.
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true, null);
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks
                        // a column, so every column AppStatus needs must be selected.
                        int packageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                        int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int actionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "action");
                        int downloadStatusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "downloadingStatus");
                        int fileSizeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                        int fileUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
                        int downloadedSizeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedSize");
                        int procIdx = CursorUtil.getColumnIndexOrThrow(cursor, "installProgress");
                        int copyingIdx = CursorUtil.getColumnIndexOrThrow(cursor, "copyingProgress");
                        int installSessionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "installSessionId");
                        int verNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "installedVersionName");
                        int versionCodeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "installedVersionCode");

                        // First pass: every package name becomes a key with a null value, and
                        // duplicate names collapse into one key.
                        ArrayMap<String, Object> relMap = new ArrayMap<String, Object>();
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(packageIdx);
                            relMap.put(key, null);
                        }
                        // Rewinds to before the first row so the later reads start again from row
                        // 0.
                        cursor.moveToPosition(-1);
                        // Fills in relMap's values in place, keyed by package name.
                        this.repository.fetchAppRelations(relMap);

                        AppWithStatusRelation result = null;
                        // Only the first row becomes a result. With no rows, result stays null and
                        // null is returned.
                        if (cursor.moveToFirst()) {
                            String pkg = cursor.getString(packageIdx);
                            InstallState state = AppStatusDao.stringToInstallState(cursor.getString(statusIdx));
                            InstallStep step = AppStatusDao.stringToInstallStep(cursor.getString(actionIdx));
                            DownloadStatus downStatus = AppStatusDao.stringToDownloadStatus(cursor.getString(downloadStatusIdx));
                            // Nullable columns are read as boxed values so that SQL NULL becomes
                            // null rather than 0.
                            Long fileSize = cursor.isNull(fileSizeIdx) ? null : cursor.getLong(fileSizeIdx);
                            String fileUrl = cursor.isNull(fileUrlIdx) ? null : cursor.getString(fileUrlIdx);
                            Long downBytes = cursor.isNull(downloadedSizeIdx) ? null : cursor.getLong(downloadedSizeIdx);
                            Float procProgress = cursor.isNull(procIdx) ? null : cursor.getFloat(procIdx);
                            Float copyProgress = cursor.isNull(copyingIdx) ? null : cursor.getFloat(copyingIdx);
                            Long installSessId = cursor.isNull(installSessionIdx) ? null : cursor.getLong(installSessionIdx);
                            String verName = cursor.isNull(verNameIdx) ? null : cursor.getString(verNameIdx);
                            Long verCode = cursor.isNull(versionCodeIdx) ? null : cursor.getLong(versionCodeIdx);

                            AppStatus entity = new AppStatus(pkg, state, step, downStatus, fileSize, fileUrl, downBytes, procProgress, copyProgress, installSessId, verName, verCode);
                            // Example: rows for x and y give relMap {x: null, y: null}. After the
                            // fetch, relMap.get("x") returns x's relation, which is attached here.
                            result = new AppWithStatusRelation(entity, (AppCompoundRelation) relMap.get(cursor.getString(packageIdx)));
                        }
                        // Marked successful only after the result is built, so an exception on the
                        // way skips this call.
                        db.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }

            // Reads the first column of the first row as an int, or 0 when no rows come back. The
            // query is left for finalize to release.
            case 1:
                RoomDatabase db2 = (AppDatabase_Impl) this.repository.database;
                Cursor cursorNull = DBUtil.query(db2, this.query, false, null);
                try {
                    return cursorNull.moveToFirst() ? cursorNull.getInt(0) : 0;
                } finally {
                    cursorNull.close();
                }

            // Same read as type 1, but the query is released back to Room's pool in the finally
            // block.
            case 2:
                RoomDatabase db3 = (AppDatabase_Impl) this.repository.database;
                RoomSQLiteQuery queryMain = this.query;
                Cursor cursorMain = DBUtil.query(db3, queryMain, false, null);
                try {
                    return cursorMain.moveToFirst() ? cursorMain.getInt(0) : 0;
                } finally {
                    cursorMain.close();
                    queryMain.release();
                }

            // Reads every row into a plain AppStatus list, with no relation pass and no
            // transaction.
            case 3:
                RoomDatabase dbMain = (AppDatabase_Impl) this.repository.database;
                RoomSQLiteQuery qMain = this.query;
                Cursor cursorMain2 = DBUtil.query(dbMain, qMain, false, null);
                try {
                    int pkgIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "packageName");
                    int statIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "status");
                    int actIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "action");
                    int dlIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "downloadingStatus");
                    int fsIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "fileSize");
                    int fuIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "fileUrl");
                    int dsIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "downloadedSize");
                    int pIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "installProgress");
                    int cIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "copyingProgress");
                    int siIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "installSessionId");
                    int vnIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "installedVersionName");
                    int vcIdx = CursorUtil.getColumnIndexOrThrow(cursorMain2, "installedVersionCode");
                    // Presized from getCount so the list does not need to grow.
                    ArrayList<AppStatus> result = new ArrayList<>(cursorMain2.getCount());

                    while (cursorMain2.moveToNext()) {
                        String pkgN = cursorMain2.getString(pkgIdx);
                        InstallState state = AppStatusDao.stringToInstallState(cursorMain2.getString(statIdx));
                        InstallStep step = AppStatusDao.stringToInstallStep(cursorMain2.getString(actIdx));
                        DownloadStatus dlStatus = AppStatusDao.stringToDownloadStatus(cursorMain2.getString(dlIdx));
                        Long fileSize = cursorMain2.isNull(fsIdx) ? null : cursorMain2.getLong(fsIdx);
                        String fileUrl = cursorMain2.isNull(fuIdx) ? null : cursorMain2.getString(fuIdx);
                        Long downSize = cursorMain2.isNull(dsIdx) ? null : cursorMain2.getLong(dsIdx);
                        Float procProg = cursorMain2.isNull(pIdx) ? null : cursorMain2.getFloat(pIdx);
                        Float copyProg = cursorMain2.isNull(cIdx) ? null : cursorMain2.getFloat(cIdx);
                        Long instId = cursorMain2.isNull(siIdx) ? null : cursorMain2.getLong(siIdx);
                        String lName = cursorMain2.isNull(vnIdx) ? null : cursorMain2.getString(vnIdx);
                        Long lCode = cursorMain2.isNull(vcIdx) ? null : cursorMain2.getLong(vcIdx);

                        result.add(new AppStatus(pkgN, state, step, dlStatus, fileSize, fileUrl, downSize, procProg, copyProg, instId, lName, lCode));
                    }
                    return result;
                } finally {
                    cursorMain2.close();
                    qMain.release();
                }

            // Any type other than 0 to 3 ends up here. It follows the same two-pass pattern as
            // type 0, but every row becomes an AppWithStatusRelation.
            default:
                RoomDatabase dbFinal = (AppDatabase_Impl) this.repository.database;
                dbFinal.beginTransaction();
                try {
                    Cursor c = DBUtil.query(dbFinal, this.query, true, null);
                    try {
                        int pIdx = CursorUtil.getColumnIndexOrThrow(c, "packageName");
                        int sIdx = CursorUtil.getColumnIndexOrThrow(c, "status");
                        int aIdx = CursorUtil.getColumnIndexOrThrow(c, "action");
                        int dIdx = CursorUtil.getColumnIndexOrThrow(c, "downloadingStatus");
                        int fsIdx = CursorUtil.getColumnIndexOrThrow(c, "fileSize");
                        int fuIdx = CursorUtil.getColumnIndexOrThrow(c, "fileUrl");
                        int dsIdx = CursorUtil.getColumnIndexOrThrow(c, "downloadedSize");
                        int pgIdx = CursorUtil.getColumnIndexOrThrow(c, "installProgress");
                        int cgIdx = CursorUtil.getColumnIndexOrThrow(c, "copyingProgress");
                        int isIdx = CursorUtil.getColumnIndexOrThrow(c, "installSessionId");
                        int vnIdx = CursorUtil.getColumnIndexOrThrow(c, "installedVersionName");
                        int vcIdx = CursorUtil.getColumnIndexOrThrow(c, "installedVersionCode");

                        ArrayMap<String, Object> frMap = new ArrayMap<String, Object>();
                        while (c.moveToNext()) {
                            String k = c.getString(pIdx);
                            frMap.put(k, null);
                        }
                        c.moveToPosition(-1);
                        this.repository.fetchAppRelations(frMap);

                        ArrayList<AppWithStatusRelation> out = new ArrayList<>(c.getCount());
                        // Starts before row 0 because of the moveToPosition(-1) above; an empty
                        // cursor yields an empty list.
                        while (c.moveToNext()) {
                            String packName = c.getString(pIdx);
                            InstallState is = AppStatusDao.stringToInstallState(c.getString(sIdx));
                            InstallStep as = AppStatusDao.stringToInstallStep(c.getString(aIdx));
                            DownloadStatus ds = AppStatusDao.stringToDownloadStatus(c.getString(dIdx));
                            Long fs = c.isNull(fsIdx) ? null : c.getLong(fsIdx);
                            String fu = c.isNull(fuIdx) ? null : c.getString(fuIdx);
                            Long ds_ = c.isNull(dsIdx) ? null : c.getLong(dsIdx);
                            Float pg = c.isNull(pgIdx) ? null : c.getFloat(pgIdx);
                            Float cg = c.isNull(cgIdx) ? null : c.getFloat(cgIdx);
                            Long is_ = c.isNull(isIdx) ? null : c.getLong(isIdx);
                            String vn = c.isNull(vnIdx) ? null : c.getString(vnIdx);
                            Long vc = c.isNull(vcIdx) ? null : c.getLong(vcIdx);

                            AppStatus s = new AppStatus(packName, is, as, ds, fs, fu, ds_, pg, cg, is_, vn, vc);
                            // The package name is read again to look up the relation filled in for
                            // that key.
                            out.add(new AppWithStatusRelation(s, (AppCompoundRelation) frMap.get(c.getString(pIdx))));
                        }
                        dbFinal.setTransactionSuccessful();
                        return out;
                    } finally {
                        c.close();
                    }
                } finally {
                    dbFinal.endTransaction();
                }
        }
    }

    // Query kinds that do not release their query after running release it here
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
            case 1:
            case 4:
                this.query.release();
                break;
            default:
                // Types 2 and 3 already released the query in the finally blocks of call.
                super.finalize();
                break;
        }
    }
}
