/*
 * Batch form of the single-app write: each call hands the whole items list to one of the loader's
 * adapters inside a single transaction, so on an exception the batch is rolled back as a unit. The
 * type field chooses the adapter. Only the rate insert returns a value, the generated ids; every
 * other branch returns Unit, because Callable needs a result.
 */
package app.store.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class InsertListCallable implements Callable {

    /**
     * 0 is the rate insert with ids, 1 ownRateAdapter, 2 statusAdapter, 3 actionAdapter and 4
     * downloadAdapter; any other value, negatives included, falls to installAdapter.
     */
    public final int type;

    public final AppDetailsLoader loader;

    /**
     * The constructor stores the caller's list reference, not a copy, so the list is read only
     * when call runs and any change made before then is what gets written.
     */
    public final ArrayList items;

    public InsertListCallable(AppDetailsLoader loader, ArrayList arrayList, int type) {
        this.type = type;
        this.loader = loader;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    List<Long> ids = loader.rateAdapter.insertAndReturnIdsList(this.items);
                    // The success flag is set only after the adapter returns; if it throws, the
                    // flag stays unset and endTransaction in finally discards the whole batch.
                    db.setTransactionSuccessful();
                    return ids;
                } finally {
                    db.endTransaction();
                }
            }
            case 1: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.ownRateAdapter.insert(this.items);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE stands in for a void result so this Callable still returns an
                    // Object.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            case 2: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.statusAdapter.handleMultiple(this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            case 3: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.actionAdapter.handleMultiple(this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            case 4: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.downloadAdapter.handleMultiple(this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.installAdapter.handleMultiple(this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
