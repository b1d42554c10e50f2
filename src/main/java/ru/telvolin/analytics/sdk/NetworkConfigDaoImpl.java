/*
 * Implements the emitter-state DAO on Room for the network_config table. Inserts run as coroutine
 * calls inside a transaction. Observation returns a Flow that reads the first row of the table and
 * maps its columns to a NetworkConfigurationEntity, turning the three stored batch-size names into
 * BatchSize values through BatchSizeConverter. The Flow runs the query again whenever Room reports
 * a change to network_config, so collectors get each new configuration, or null while the table is
 * empty.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import ru.telvolin.analytics.sdk.network.model.BatchSize;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class NetworkConfigDaoImpl implements EmitterStateDao {
    public final RoomDatabase database;
    public final NetworkConfigInsertAdapter insertAdapter;
    /**
     * Converter instance for batch-size names; the query code calls the shared INSTANCE directly.
     */
    public final BatchSizeConverter converters = BatchSizeConverter.INSTANCE;

    public NetworkConfigDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new NetworkConfigInsertAdapter(this, analyticsDatabase);
    }

    @Override // ru.telvolin.analytics.sdk.EmitterStateDao
    public final Object insertNetworkConfiguration(NetworkConfigurationEntity networkConfigurationEntity, Continuation continuation) {
        // The true flag makes Room run the insert inside a transaction; the result goes back
        // through the given continuation.
        return CoroutinesRoom.execute(this.database, true, new InsertNetworkConfigCallable(this, networkConfigurationEntity), continuation);
    }

    @Override // ru.telvolin.analytics.sdk.EmitterStateDao
    public final Flow observeEmitterState() {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The query is taken from Room's pool and has no arguments. LIMIT 1 means at most one row
        // is mapped, even if the table holds several.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM network_config LIMIT 1", 0);
        // No transaction is used (false), and listing network_config makes Room run call again
        // after each write to that table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"network_config"}, new Callable<NetworkConfigurationEntity>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public final NetworkConfigurationEntity call() {
                NetworkConfigurationEntity networkConfigurationEntity;
                String endPoint;
                String flowId;
                String batchSizeName;
                String forcedBatchSizeName;
                String errorBatchSizeName;
                Cursor query = DBUtil.query(NetworkConfigDaoImpl.this.database, acquire, false);
                try {
                    // Indices are looked up by column name and fail at once if a column is
                    // missing, so a schema change surfaces before any value is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int endPointIndex = CursorUtil.getColumnIndexOrThrow(query, "endPoint");
                    int flowIdIndex = CursorUtil.getColumnIndexOrThrow(query, "flowId");
                    int batchSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "batchSize");
                    int forcedBatchSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "forcedBatchSize");
                    int errorBatchSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "errorBatchSize");
                    int forceBatchSizeEventsLimitIndex = CursorUtil.getColumnIndexOrThrow(query, "forceBatchSizeEventsLimit");
                    int minErrorsInCacheIndex = CursorUtil.getColumnIndexOrThrow(query, "minErrorsInCache");
                    int countRequestIndex = CursorUtil.getColumnIndexOrThrow(query, "countRequest");
                    int networkTrafficEnabledIndex = CursorUtil.getColumnIndexOrThrow(query, "networkTrafficEnabled");
                    // An empty table skips the mapping and the Flow emits null.
                    if (query.moveToFirst()) {
                        long id = query.getLong(idIndex);
                        // Text columns may be NULL; each one is checked first so a null reaches
                        // the entity instead of being read as a string.
                        if (query.isNull(endPointIndex)) {
                            endPoint = null;
                        } else {
                            endPoint = query.getString(endPointIndex);
                        }
                        if (query.isNull(flowIdIndex)) {
                            flowId = null;
                        } else {
                            flowId = query.getString(flowIdIndex);
                        }
                        if (query.isNull(batchSizeIndex)) {
                            batchSizeName = null;
                        } else {
                            batchSizeName = query.getString(batchSizeIndex);
                        }
                        NetworkConfigDaoImpl.this.converters.getClass();
                        // The stored text is a name, which may be null, turned into a BatchSize;
                        // the same step repeats for the forced and error sizes.
                        BatchSize batchSize = BatchSizeConverter.INSTANCE.fromName(batchSizeName);
                        if (query.isNull(forcedBatchSizeIndex)) {
                            forcedBatchSizeName = null;
                        } else {
                            forcedBatchSizeName = query.getString(forcedBatchSizeIndex);
                        }
                        NetworkConfigDaoImpl.this.converters.getClass();
                        BatchSize forcedBatchSize = BatchSizeConverter.INSTANCE.fromName(forcedBatchSizeName);
                        if (query.isNull(errorBatchSizeIndex)) {
                            errorBatchSizeName = null;
                        } else {
                            errorBatchSizeName = query.getString(errorBatchSizeIndex);
                        }
                        NetworkConfigDaoImpl.this.converters.getClass();
                        BatchSize errorBatchSize = BatchSizeConverter.INSTANCE.fromName(errorBatchSizeName);
                        int forceBatchSizeEventsLimit = query.getInt(forceBatchSizeEventsLimitIndex);
                        int minErrorsInCache = query.getInt(minErrorsInCacheIndex);
                        int countRequest = query.getInt(countRequestIndex);
                        // The flag is stored as an integer, and any nonzero value counts as
                        // enabled, so 1 gives true and 0 gives false.
                        boolean networkTrafficEnabled = query.getInt(networkTrafficEnabledIndex) != 0;
                        networkConfigurationEntity = new NetworkConfigurationEntity(id, endPoint, flowId, batchSize, forcedBatchSize, errorBatchSize, forceBatchSizeEventsLimit, minErrorsInCache, countRequest, networkTrafficEnabled);
                    } else {
                        networkConfigurationEntity = null;
                    }
                    return networkConfigurationEntity;
                } finally {
                    // The cursor is closed in finally, so it is released even when a column lookup
                    // or the mapping throws.
                    query.close();
                }
            }
        });
    }
}
