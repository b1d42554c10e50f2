/*
 * Binds an ErrorEventEntity to a Room INSERT OR REPLACE into error_events, storing the event as a
 * serialized blob next to its id, attempt number and sending flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventInsertAdapter extends EntityInsertionAdapter<ErrorEventEntity> {
    public final ErrorEventDaoImpl dao;

    public ErrorEventInsertAdapter(final ErrorEventDaoImpl dao, final AnalyticsDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, while any other id causes an existing row with
        // the same key to be replaced instead of raising a conflict.
        return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ErrorEventEntity value) {
        InternalEvent event = value.getEvent();
        // The event is serialized to bytes; a null result is stored as SQL NULL, which
        // GetErrorEventsCallable passes back to deserialize unchanged.
        final byte[] _tmp = EventSerializerKt.serialize(event);
        if (_tmp == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, _tmp);
        }
        statement.bindLong(2, value.getEventId());
        statement.bindLong(3, value.getAttemptNumber());
        // SQLite has no boolean type, so isSending is stored as 1 or 0 and read back as true for
        // any nonzero value.
        final int _tmp_1 = value.isSending() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
    }

}
