/*
 * Writes a batch of rows through one of the owning ShowcaseDao's insertion fields inside a single
 * database transaction, with kind selecting the field. The rows field keeps the list the caller
 * passed at construction, and that list is what call inserts. Each branch begins a transaction,
 * inserts the whole list, marks the transaction successful and ends it in a finally, returning
 * Unit.
 */
package app.store.data;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertBatchCallable implements Callable {
    public final int kind;
    public final ShowcaseDao owner;
    public final ArrayList rows;

    public InsertBatchCallable(ShowcaseDao showcaseDao, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = showcaseDao;
        this.rows = arrayList;
    }

    /**
     * Kind 0: inserts the rows through __preparedStmtOfViewAllShowcase. The other branches follow
     * the same steps with a different field.
     */
    private final Object insertAppRates() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            // One call inserts the whole list, so the transaction makes the batch atomic: if any
            // row fails, none of the batch is kept.
            this.owner.__preparedStmtOfViewAllShowcase.insert(this.rows);
            database.setTransactionSuccessful();
            // The return inside try still runs the finally, so endTransaction happens after
            // setTransactionSuccessful and commits the batch.
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction on both paths. When insert throws, this is reached without
            // setTransactionSuccessful, which rolls the batch back and lets the exception
            // propagate.
            database.endTransaction();
        }
    }

    /**
     * Kind 1: inserts the rows through __preparedStmtOfAppShowcaseLive.
     */
    private final Object insertCompilationsByShowcase() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfAppShowcaseLive.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 2: inserts the rows through __preparedStmtOfViewAllShowcaseEntityDetailedLive.
     */
    private final Object insertAppCompilations() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfViewAllShowcaseEntityDetailedLive.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 3: inserts the rows through __preparedStmtOfShowcaseByIdLive.
     */
    private final Object insertOwnRates() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfShowcaseByIdLive.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 4: inserts the rows through __preparedStmtOfViewAllShowcaseDb.
     */
    private final Object insertBannerAdvertising() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfViewAllShowcaseDb.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 5: inserts the rows through __preparedStmtOfViewAllShowcaseLive.
     */
    private final Object insertBannerApps() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfViewAllShowcaseLive.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 6: inserts the rows through __preparedStmtOfViewAllShowcaseDetailed.
     */
    private final Object insertBannerScreenshotApps() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfViewAllShowcaseDetailed.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reached for kind 7 and any other unmatched value; inserts the rows through
     * __preparedStmtOfShowcaseByIdLive_1.
     */
    private final Object insertLocalizedScreenshots() {
        RoomDatabase database = this.owner.db;
        database.beginTransaction();
        try {
            this.owner.__preparedStmtOfShowcaseByIdLive_1.insert(this.rows);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return insertAppRates();
            case 1:
                return insertCompilationsByShowcase();
            case 2:
                return insertAppCompilations();
            case 3:
                return insertOwnRates();
            case 4:
                return insertBannerAdvertising();
            case 5:
                return insertBannerApps();
            case 6:
                return insertBannerScreenshotApps();
            default:
                return insertLocalizedScreenshots();
        }
    }
}
