/*
 * The unit of work behind EmitterConfigDaoImpl.insertEmitterConfig: inserts one configuration with
 * the DAO's shared insert adapter inside a transaction.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertEmitterConfigCallable implements Callable<Unit> {
    public final EmitterConfigDaoImpl dao;

    public final EmitterConfigurationEntity emitterConfiguration;

    public InsertEmitterConfigCallable(final EmitterConfigDaoImpl emitterConfigDaoImpl,
        final EmitterConfigurationEntity emitterConfigurationEntity) {
        this.dao = emitterConfigDaoImpl;
        this.emitterConfiguration = emitterConfigurationEntity;
    }

    @java.lang.Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the write back.
            this.dao.emitterConfigInsertAdapter.insert(this.emitterConfiguration);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
