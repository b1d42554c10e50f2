/*
 * Room deletion adapter for SessionWithRemovedEventEntity that deletes rows by sessionIndex alone.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionWithRemovedEventDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SessionWithRemovedEventDeleter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_event` WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        // Every row sharing the entity's sessionIndex is removed, whatever its sessionId.
        sqliteStatement.bindLong(1, ((SessionWithRemovedEventEntity) obj).getSessionIndex());
    }
}
