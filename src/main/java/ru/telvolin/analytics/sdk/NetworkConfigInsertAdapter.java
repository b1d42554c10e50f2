/*
 * Turns a NetworkConfigurationEntity into the ten bound parameters of an insert into
 * network_config, converting the batch sizes to names and the boolean to an integer.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkConfigInsertAdapter extends EntityInsertionAdapter {
    public final NetworkConfigDaoImpl networkConfigDao;

    public NetworkConfigInsertAdapter(NetworkConfigDaoImpl networkConfigDao, AnalyticsDatabase database) {
        super(database);
        this.networkConfigDao = networkConfigDao;
    }

    @Override
    public final String createQuery() {
        // A row that clashes with an existing one on a unique key replaces it instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `network_config` (`id`,`endPoint`,`flowId`,`batchSize`,`forcedBatchSize`,`errorBatchSize`,`forceBatchSizeEventsLimit`,`minErrorsInCache`,`countRequest`,`networkTrafficEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Positions 1 to 10 follow the column list in createQuery, so reordering either side alone
        // puts values in the wrong columns.
        NetworkConfigurationEntity networkConfigurationEntity = (NetworkConfigurationEntity) o;
        statement.bindLong(1, networkConfigurationEntity.getId());
        String endPoint = networkConfigurationEntity.getEndPoint();
        // A null endPoint or flowId is stored as SQL NULL.
        if (endPoint == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, endPoint);
        }
        String flowId = networkConfigurationEntity.getFlowId();
        if (flowId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, flowId);
        }
        // getClass throws only if converters is null and otherwise has no effect; each of the
        // three sizes is bound as the string name given by the shared BatchSizeConverter instance.
        this.networkConfigDao.converters.getClass();
        statement.bindString(4, BatchSizeConverter.INSTANCE.toName(networkConfigurationEntity.getBatchSize()));
        this.networkConfigDao.converters.getClass();
        statement.bindString(5, BatchSizeConverter.INSTANCE.toName(networkConfigurationEntity.getForcedBatchSize()));
        this.networkConfigDao.converters.getClass();
        statement.bindString(6, BatchSizeConverter.INSTANCE.toName(networkConfigurationEntity.getErrorBatchSize()));
        statement.bindLong(7, networkConfigurationEntity.getForceBatchSizeEventsLimit());
        statement.bindLong(8, networkConfigurationEntity.getMinErrorsInCache());
        statement.bindLong(9, networkConfigurationEntity.getCountRequest());
        // True is stored as 1 and false as 0.
        statement.bindLong(10, networkConfigurationEntity.getNetworkTrafficEnabled() ? 1 : 0);
    }
}
