/*
 * Writes an EmitterConfigurationEntity into the emitter_config table through Room's insertion
 * adapter. Room builds the statement from createQuery and calls bind for each entity, which fills
 * the six placeholders in column order.
 */
package ru.telvolin.analytics.sdk

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

@Suppress("unused")
internal class EmitterConfigInsertAdapter(
    private val owner: EmitterConfigDaoImpl,
    database: AnalyticsDatabase) : EntityInsertionAdapter<EmitterConfigurationEntity>(database) {
    /**
     * INSERT OR REPLACE makes a row whose id already exists get overwritten instead of failing on
     * the key.
     */
    override fun createQuery(): String =
            "INSERT OR REPLACE INTO `emitter_config` (`id`,`idleTimeout`,`sendRetryTimeout`,`sendRetryTimeoutMax`,`eventStorageLimit`,`errorsStorageLimit`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: EmitterConfigurationEntity) {
        statement.bindLong(1, entity.id)
        // The enum is stored as its constant name, so IdleTimeout.MEDIUM becomes the text MEDIUM;
        // a new constant needs a branch here for this exhaustive when to compile.
        statement.bindString(2, when (entity.idleTimeout) {
            IdleTimeout.SMALL -> "SMALL"
            IdleTimeout.MEDIUM -> "MEDIUM"
            IdleTimeout.HIGH -> "HIGH"
        })
        statement.bindLong(3, entity.sendRetryTimeout)
        statement.bindLong(4, entity.sendRetryTimeoutMax)
        // Both limits are widened to Long because the statement binds integers only as long.
        statement.bindLong(5, entity.eventStorageLimit.toLong())
        statement.bindLong(6, entity.errorsStorageLimit.toLong())
    }
}
