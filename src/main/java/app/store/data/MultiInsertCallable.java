/*
 * Runs one write inside a Room transaction, with kind choosing both how owner and input are cast
 * and which adapter performs the write. Kind 0 hands an OwnRateEntity to the AppDetailsLoader's
 * installAdapter and returns Unit. Kinds 1, 2 and any other value insert a list through an
 * AppStatusDao, AppDataLoader or ShowcaseDao adapter and return the inserted row ids. Each branch
 * commits only when the adapter call returns without throwing.
 */
package app.store.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.model2.OwnRateEntity;
import app.ui.adapters.CompilationDao;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class MultiInsertCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object input;

    /**
     * owner and input are untyped, so a mismatch between kind and their actual classes surfaces as
     * a ClassCastException inside call(), not here.
     */
    public MultiInsertCallable(int kind, Object owner, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object call() {
        List insertedIds;
        Object argument = this.input;
        Object receiver = this.owner;
        switch (this.kind) {
            case 0:
                RoomDatabase database = ((AppDetailsLoader) receiver).database;
                // The argument cast happens inside the try, so a wrong input type ends the
                // transaction without marking it successful.
                database.beginTransaction();
                try {
                    ((AppDetailsLoader) receiver).installAdapter.handle((OwnRateEntity) argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                AppStatusDao appStatusDao = (AppStatusDao) receiver;
                // The DAO's database field is cast to AppDatabase_Impl before use, so this path
                // needs that concrete database class.
                AppDatabase_Impl statusDatabase = (AppDatabase_Impl) appStatusDao.database;
                statusDatabase.beginTransaction();
                try {
                    insertedIds = ((StatusShowcaseInsertAdapter) appStatusDao.insertAdapter).insertAndReturnIdsList((ArrayList) argument);
                    statusDatabase.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    statusDatabase.endTransaction();
                }
            case 2:
                AppDataLoader appDataLoader = (AppDataLoader) receiver;
                AppDatabase_Impl compilationDatabase = (AppDatabase_Impl) appDataLoader.database;
                compilationDatabase.beginTransaction();
                try {
                    // For this kind keyOrCompilation must hold a CompilationDao and the input must
                    // be a List.
                    insertedIds = ((CompilationDao) appDataLoader.keyOrCompilation).insertAndReturnIdsList((List) argument);
                    compilationDatabase.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    compilationDatabase.endTransaction();
                }
            default:
                ShowcaseDao showcaseDao = (ShowcaseDao) receiver;
                RoomDatabase showcaseDb = showcaseDao.db;
                showcaseDb.beginTransaction();
                try {
                    insertedIds = showcaseDao.__insertAdapterOfStatusShowcaseEntity.insertAndReturnIdsList((List) argument);
                    showcaseDb.setTransactionSuccessful();
                    return insertedIds;
                } finally {
                    showcaseDb.endTransaction();
                }
        }
    }
}
