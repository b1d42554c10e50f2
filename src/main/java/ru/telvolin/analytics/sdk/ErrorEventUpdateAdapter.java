/*
 * Gives Room the update statement for one row of error_events, keyed by id, and fills its five
 * placeholders from an ErrorEventEntity. The stored event is the serialized form of its
 * InternalEvent, written as a blob or as NULL.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ErrorEventDaoImpl this$0;

    public ErrorEventUpdateAdapter(ErrorEventDaoImpl errorEventDao, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.this$0 = errorEventDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Conflict resolution is REPLACE, so a constraint clash during the update removes the
        // conflicting row rather than failing the statement.
        return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statementWrapper, Object entity) {
        ErrorEventEntity errorEventEntity = (ErrorEventEntity) entity;
        InternalEvent event = errorEventEntity.getEvent();
        byte[] bytes = EventSerializerKt.serialize(event);
        // If serialization gives no bytes, the event column is written as NULL instead of an empty
        // blob.
        if (bytes == null) {
            statementWrapper.bindNull(1);
        } else {
            statementWrapper.bindBlob(1, bytes);
        }
        statementWrapper.bindLong(2, errorEventEntity.getEventId());
        statementWrapper.bindLong(3, errorEventEntity.getAttemptNumber());
        // The boolean is stored as an integer: true as 1 and false as 0.
        statementWrapper.bindLong(4, errorEventEntity.isSending() ? 1L : 0L);
        // The id is bound twice, once in SET and once in WHERE, so the row keeps its id and is
        // found by it.
        statementWrapper.bindLong(5, errorEventEntity.getEventId());
    }
}
