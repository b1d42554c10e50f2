/*
 * Runs one write for an app against the loader's Room database, as a Callable so the caller can
 * hand it to another thread. The type field picks the adapter. The adapter call sits inside a
 * transaction that is marked successful only after the call returns and is ended in finally, so an
 * exception rolls the write back.
 */
package app.store.data;

import androidx.room.RoomDatabase;
import app.model2.App;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {

    /**
     * 0 inserts through rateAdapter and returns the generated row id; any other value, including
     * negatives, goes to statusAdapter and returns Unit.
     */
    public final int type;

    public final AppDetailsLoader loader;

    public final App app;

    public InsertCallable(AppDetailsLoader loader, App app, int type) {
        this.type = type;
        this.loader = loader;
        this.app = app;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    Long id = loader.rateAdapter.insertAndReturnId(this.app);
                    db.setTransactionSuccessful();
                    // The return value is computed here, but the finally block still ends the
                    // transaction, committing the insert, before the caller gets the id.
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                AppDetailsLoader loader = this.loader;
                RoomDatabase db = loader.database;
                db.beginTransaction();
                try {
                    loader.statusAdapter.handle(this.app);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
