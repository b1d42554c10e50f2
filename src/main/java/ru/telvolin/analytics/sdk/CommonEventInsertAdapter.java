/*
 * Binds a CommonEventEntity to a Room insert statement for the common_events table. The event is
 * serialized to a blob, and the sending flag is stored as 1 or 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonEventInsertAdapter extends EntityInsertionAdapter {
    public final CommonEventsDaoImpl dao;

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity not yet stored can carry 0. OR
        // REPLACE overwrites any row the insert conflicts with.
        return "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }

    public CommonEventInsertAdapter(CommonEventsDaoImpl commonEventsDaoImpl, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.dao = commonEventsDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CommonEventEntity commonEventEntity = (CommonEventEntity) entity;
        byte[] serialized = EventSerializerKt.serialize(commonEventEntity.getEvent());
        // A serializer result of null is written as a NULL column rather than failing the bind.
        if (serialized == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, serialized);
        }
        statement.bindLong(2, commonEventEntity.getEventId());
        statement.bindLong(3, commonEventEntity.getAttemptNumber());
        // GetCommonEventsCallable reads this back as true for any non-zero value.
        statement.bindLong(4, commonEventEntity.isSending() ? 1L : 0L);
    }
}
