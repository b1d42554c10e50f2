/*
 * Maps a SessionEntity onto the fourteen parameters of an insert-or-replace into the session
 * table, writing booleans as 1 or 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionInsertAdapter extends EntityInsertionAdapter {
    public SessionInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores sessionIndex as NULL when it is 0, so index 0 becomes NULL while
        // index 5 stays 5; a row clashing on a unique key is replaced.
        return "INSERT OR REPLACE INTO `session` (`sessionId`,`sessionIndex`,`backgroundTimeStart`,`backgroundTimeout`,`backgroundCount`,`isForeground`,`sessionCountActionForCurrentSession`,`sessionCountForDevice`,`eventIndexInSession`,`isActive`,`sessionActiveTime`,`sessionActiveTimeout`,`startTimestamp`,`lifetime`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        SessionEntity sessionEntity = (SessionEntity) o;
        // A null sessionId is bound as SQL NULL.
        String sessionId = sessionEntity.getSessionId();
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        // Binding order must match the column list in createQuery, with position 1 being sessionId
        // and 14 being lifetime.
        statement.bindLong(2, sessionEntity.getSessionIndex());
        statement.bindLong(3, sessionEntity.getBackgroundTimeStart());
        statement.bindLong(4, sessionEntity.getBackgroundTimeout());
        statement.bindLong(5, sessionEntity.getBackgroundCount());
        // isForeground and isActive are written as 1 for true and 0 for false; SessionListQuery
        // reads any nonzero value back as true.
        statement.bindLong(6, sessionEntity.isForeground() ? 1 : 0);
        statement.bindLong(7, sessionEntity.getSessionCountActionForCurrentSession());
        statement.bindLong(8, sessionEntity.getSessionCountForDevice());
        statement.bindLong(9, sessionEntity.getEventIndexInSession());
        statement.bindLong(10, sessionEntity.isActive() ? 1 : 0);
        statement.bindLong(11, sessionEntity.getSessionActiveTime());
        statement.bindLong(12, sessionEntity.getSessionActiveTimeout());
        statement.bindLong(13, sessionEntity.getStartTimestamp());
        statement.bindLong(14, sessionEntity.getLifetime());
    }
}
