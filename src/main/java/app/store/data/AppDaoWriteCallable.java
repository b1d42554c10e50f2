/*
 * Performs one write against the loader's database per instance, with kind choosing the target.
 * Kinds 0, 1 and 2 insert the items list through the screenshot, compilation and
 * compilation-reference adapters and return the inserted row ids. Any other kind deletes the
 * app_localized_screenshots rows whose packageName is in the items list and returns Unit. Each
 * write runs inside its own transaction, which is marked successful only after the write returns,
 * so a thrown exception leaves it rolled back.
 */
package app.store.data;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppDaoWriteCallable implements Callable {
    public final int kind;
    public final AppDetailsLoader loader;
    public final List items;

    /**
     * kind is stored as given and never range-checked, so any value other than 0, 1 or 2,
     * negatives included, selects the delete path.
     */
    public AppDaoWriteCallable(AppDetailsLoader loader, List items, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final Object call() {
        List insertedIds;
        AppDetailsLoader appDetailsLoader = this.loader;
        switch (this.kind) {
            case 0:
                RoomDatabase screenshotDb = appDetailsLoader.database;
                screenshotDb.beginTransaction();
                try {
                    insertedIds = appDetailsLoader.screenshotAdapter.insertAndReturnIdsList(this.items);
                    // Marking success before the finally block is what lets endTransaction commit;
                    // if insertAndReturnIdsList throws, this line is skipped and the insert is
                    // rolled back.
                    screenshotDb.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    screenshotDb.endTransaction();
                }
            case 1:
                RoomDatabase compilationDb = appDetailsLoader.database;
                compilationDb.beginTransaction();
                try {
                    insertedIds = appDetailsLoader.compilationAdapter.insertAndReturnIdsList(this.items);
                    compilationDb.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    compilationDb.endTransaction();
                }
            case 2:
                RoomDatabase compilationRefDb = appDetailsLoader.database;
                compilationRefDb.beginTransaction();
                try {
                    insertedIds = appDetailsLoader.compilationRefAdapter.insertAndReturnIdsList(this.items);
                    compilationRefDb.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    compilationRefDb.endTransaction();
                }
            default:
                // Builds the IN list text, e.g. two package names give "... where packageName in
                // (?,?)", and then binds the names as parameters rather than splicing them into
                // the SQL.
                StringBuilder newStringBuilder = new StringBuilder("Delete from app_localized_screenshots where packageName in (");

                List list = this.items;
                // one bind placeholder per package name
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement statement = appDetailsLoader.database.compileStatement(newStringBuilder.toString());
                // SQLite bind positions start at 1, so the first name goes to index 1 and each
                // later name to the next placeholder in list order.
                int index = 1;
                for (String packageName : (List<String>) list) {
                    statement.bindString(index, packageName);
                    index++;
                }
                RoomDatabase db = appDetailsLoader.database;
                // The statement is compiled and bound before the transaction starts; only the
                // delete itself runs inside it.
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
