/*
 * Writes one network config entity through the DAO's insert adapter inside a transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertNetworkConfigCallable implements Callable {
    public final NetworkConfigurationEntity entity;
    public final NetworkConfigDaoImpl networkConfigDao;

    public InsertNetworkConfigCallable(NetworkConfigDaoImpl networkConfigDao, NetworkConfigurationEntity entity) {
        this.networkConfigDao = networkConfigDao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the write back.
        this.networkConfigDao.database.beginTransaction();
        try {
            this.networkConfigDao.insertAdapter.insert(this.entity);
            this.networkConfigDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.networkConfigDao.database.endTransaction();
        }
    }
}
