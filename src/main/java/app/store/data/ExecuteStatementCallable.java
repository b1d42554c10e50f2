/*
 * Runs one of the owning ShowcaseDao's shared statements as a Callable, with kind choosing which
 * one. Each branch acquires the statement from its shared field, executes it inside a database
 * transaction, releases it again and returns Unit. The acquire and release enclose the whole
 * transaction, so the statement goes back to its SharedSQLiteStatement whether execution succeeds,
 * fails, or the transaction cannot even begin. No branch binds any values before executing, so
 * each statement runs exactly as its query text reads.
 */
package app.store.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * kind picks one of nine branches: 0 to 7 each have their own case, and 8 and every other value go
 * through the default.
 */
public final class ExecuteStatementCallable implements Callable {
    public final int kind;
    public final ShowcaseDao owner;

    public ExecuteStatementCallable(ShowcaseDao showcaseDao, int i) {
        this.kind = i;
        this.owner = showcaseDao;
    }

    /**
     * Kind 0: executes __preparedStmtOfDeleteAllShowcase. Every branch below repeats these steps
     * and differs only in the shared field it reads.
     */
    private final Object clearAll() {
        ShowcaseDao showcaseDao = this.owner;
        // The shared statement object belongs to the owner and is reused across calls, which is
        // why every acquire is paired with a release.
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteAllShowcase;
        RoomDatabase database = showcaseDao.db;
        // Acquired before the transaction opens and released in the outer finally, so even a
        // failing beginTransaction still returns the statement.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // If execute throws, setTransactionSuccessful is skipped and endTransaction then
                // rolls the work back; the exception propagates out of call.
                statement.execute();
                // This must come before endTransaction; without it, ending the transaction
                // discards the execution's effects.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction, so the statement is returned only once the transaction
            // has finished.
            sharedStatement.release(statement);
        }
        // Unit is returned so that the Callable's result matches a Kotlin function with no value.
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: executes the statement held in __preparedStmtOfClearAll, in the same acquire,
     * transaction and release order as clearAll.
     */
    private final Object clearScreenshots() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfClearAll;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: executes the statement held in __preparedStmtOfDeleteBannerRefs.
     */
    private final Object clearBanners() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteBannerRefs;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: executes the statement held in __preparedStmtOfDeleteAllShowcaseWithType.
     */
    private final Object clearShowcaseCompilationRefs() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteAllShowcaseWithType;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4: executes the statement held in __preparedStmtOfDeleteShowcaseWithType.
     */
    private final Object clearShowcaseAppsSuper() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteShowcaseWithType;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5: executes the statement held in __preparedStmtOfDeleteAppSuperRefs.
     */
    private final Object clearAppsSuperRefs() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteAppSuperRefs;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6: executes the statement held in __preparedStmtOfDeleteMTSBannerRefs.
     */
    private final Object clearMtsBannerRefs() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteMTSBannerRefs;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: executes the statement held in __preparedStmtOfClearScreenshots.
     */
    private final Object clearMtsAdvertisingBannerRefs() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfClearScreenshots;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached for kind 8 and any other unmatched value; executes the statement held in
     * __preparedStmtOfDeleteBannerScreensRefs.
     */
    private final Object clearBannerScreenshotRefs() {
        ShowcaseDao showcaseDao = this.owner;
        SharedSQLiteStatement sharedStatement = showcaseDao.__preparedStmtOfDeleteBannerScreensRefs;
        RoomDatabase database = showcaseDao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Dispatches on the kind fixed at construction. Each branch runs synchronously on the
        // calling thread and returns Unit, so the caller sees completion only when call returns.
        switch (this.kind) {
            case 0:
                return clearAll();
            case 1:
                return clearScreenshots();
            case 2:
                return clearBanners();
            case 3:
                return clearShowcaseCompilationRefs();
            case 4:
                return clearShowcaseAppsSuper();
            case 5:
                return clearAppsSuperRefs();
            case 6:
                return clearMtsBannerRefs();
            case 7:
                return clearMtsAdvertisingBannerRefs();
            default:
                return clearBannerScreenshotRefs();
        }
    }
}
