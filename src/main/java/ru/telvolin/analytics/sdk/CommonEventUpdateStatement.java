/*
 * Room update adapter that writes a CommonEventEntity back to its common_events row, matched by
 * event id. bind serializes the event to a blob and fills the five placeholders in the order the
 * query lists them.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter {

    public final CommonEventsDaoImpl dao;

    public CommonEventUpdateStatement(CommonEventsDaoImpl commonEventsDaoImpl, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.dao = commonEventsDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `common_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        CommonEventEntity commonEventEntity = (CommonEventEntity) obj;
        InternalEvent internalEvent = commonEventEntity.getEvent();
        byte[] serialized = EventSerializerKt.serialize(internalEvent);
        // A null serialization result is stored as SQL NULL in the event column.
        if (serialized == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindBlob(1, serialized);
        }
        sqliteStatement.bindLong(2, commonEventEntity.getEventId());
        sqliteStatement.bindLong(3, commonEventEntity.getAttemptNumber());
        // The boolean is stored as an integer: 1 while sending, 0 otherwise.
        sqliteStatement.bindLong(4, commonEventEntity.isSending() ? 1L : 0L);
        // The same id also fills the WHERE placeholder. For an entity with id 7, parameters 2 and
        // 5 are both 7, so the row keeps its key.
        sqliteStatement.bindLong(5, commonEventEntity.getEventId());
    }
}
