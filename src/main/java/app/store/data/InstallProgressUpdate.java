/*
 * Updates an app's install and copying progress through the DAO's shared progressStatement inside
 * a transaction, returning Unit.
 */
package app.store.data;

import java.util.concurrent.Callable;

import adapters.SharedStatement;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class InstallProgressUpdate implements Callable {
    public final AppStatusDao repository;
    public final Float installProgress;
    public final Float copyingProgress;
    public final String packageName;

    public InstallProgressUpdate(AppStatusDao repository, Float installProgress, Float copyingProgress, String packageName) {
        this.repository = repository;
        this.installProgress = installProgress;
        this.copyingProgress = copyingProgress;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        AppStatusDao dao = this.repository;
        SharedStatement adapter = (SharedStatement) dao.progressStatement;
        AppDatabase_Impl db = (AppDatabase_Impl) dao.database;
        androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();

        // Either progress value may be null and is then stored as SQL NULL. Otherwise the Float is
        // widened to double, the only floating type the statement binds.
        if (this.installProgress == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindDouble(1, this.installProgress.floatValue());
        }

        if (this.copyingProgress == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindDouble(2, this.copyingProgress.floatValue());
        }

        // The package name is bound last, at position 3.
        stmt.bindString(3, this.packageName);

        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The borrowed statement goes back to the shared helper even when the transaction
            // throws.
            adapter.release(stmt);
        }
        return kotlin.Unit.INSTANCE;
    }
}
