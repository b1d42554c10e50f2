/*
 * Binds a SessionConfigEntity's four fields to an insert statement for session_config.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionConfigInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Unlike the other insert adapters here, id is bound as given with no nullif. An id of 0
        // is stored as 0, and OR REPLACE overwrites any row the insert conflicts with.
        return "INSERT OR REPLACE INTO `session_config` (`id`,`backgroundTimeout`,`activeTimeout`,`lifetime`) VALUES (?,?,?,?)";
    }

    public SessionConfigInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SessionConfigEntity sessionConfigEntity = (SessionConfigEntity) entity;
        // Bind positions follow the column list in createQuery.
        statement.bindLong(1, sessionConfigEntity.id);
        statement.bindLong(2, sessionConfigEntity.backgroundTimeout);
        statement.bindLong(3, sessionConfigEntity.activeTimeout);
        statement.bindLong(4, sessionConfigEntity.lifetime);
    }
}
