/*
 * Writes one app's download state through the DAO's shared downloadStatusStatement, wrapped as a
 * Callable so any executor can run the write. call binds all seven parameters, executes the
 * statement inside a transaction, and returns Unit.
 */
package app.store.data;

import java.util.concurrent.Callable;

import adapters.SharedStatement;
import app.models.DownloadStatus;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class DownloadStatusUpdate implements Callable {
    public final AppStatusDao repository;
    public final String packageName;
    public final String installedVersionName;
    public final Long fileSize;
    public final Long downloadedSize;
    public final DownloadStatus downloadingStatus;
    public final Long installedVersionCode;
    public final String fileUrl;

    public DownloadStatusUpdate(AppStatusDao repository, String packageName, String installedVersionName, Long fileSize, Long downloadedSize, DownloadStatus downloadingStatus, Long installedVersionCode, String fileUrl) {
        this.repository = repository;
        this.packageName = packageName;
        this.installedVersionName = installedVersionName;
        this.fileSize = fileSize;
        this.downloadedSize = downloadedSize;
        this.downloadingStatus = downloadingStatus;
        this.installedVersionCode = installedVersionCode;
        this.fileUrl = fileUrl;
    }

    @Override
    public final Object call() {
        AppStatusDao dao = this.repository;
        // The statement is borrowed from the shared helper and must be handed back with release.
        // The outer finally does this even if the update throws.
        SharedStatement adapter = (SharedStatement) dao.downloadStatusStatement;
        AppDatabase_Impl db = (AppDatabase_Impl) dao.database;
        androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
        stmt.bindString(1, this.packageName);

        // Nullable fields bind SQL NULL explicitly instead of a value.
        if (this.installedVersionName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.installedVersionName);
        }

        // fileSize and downloadedSize are unboxed here, so they must be non-null; otherwise a
        // NullPointerException is thrown before any write happens.
        stmt.bindLong(3, this.fileSize);
        stmt.bindLong(4, this.downloadedSize);
        // The enum is stored as the text produced by the DAO's converter.
        stmt.bindString(5, AppStatusDao.toDownloadingText(dao, this.downloadingStatus));

        if (this.installedVersionCode == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, this.installedVersionCode);
        }

        stmt.bindString(7, this.fileUrl);

        try {
            db.beginTransaction();
            try {
                // setTransactionSuccessful is reached only if the update returns normally;
                // otherwise endTransaction rolls the write back.
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            adapter.release(stmt);
        }
        return kotlin.Unit.INSTANCE;
    }
}
