/*
 * Binds a SessionWithRemovedEventEntity to an insert for session_with_removed_event. It writes the
 * session id as text or NULL, the session index and the removed count.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionWithRemovedEventInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif maps a sessionIndex of 0 to NULL, so an entity built with 0 is not stored under
        // 0. OR REPLACE overwrites any conflicting row.
        return "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }

    public SessionWithRemovedEventInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        SessionWithRemovedEventEntity sessionWithRemovedEventEntity = (SessionWithRemovedEventEntity) entity;
        String sessionId = sessionWithRemovedEventEntity.getSessionId();
        // A null session id is bound as NULL rather than failing the bind.
        if (sessionId == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, sessionId);
        }
        sqliteStatement.bindLong(2, sessionWithRemovedEventEntity.getSessionIndex());
        sqliteStatement.bindLong(3, sessionWithRemovedEventEntity.getCountRemoved());
    }
}
