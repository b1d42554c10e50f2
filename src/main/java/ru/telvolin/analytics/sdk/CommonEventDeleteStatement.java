/*
 * Room deletion adapter for CommonEventEntity: each entity handed to it deletes the common_events
 * row whose id equals the entity's event id.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public CommonEventDeleteStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `common_events` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        // Only the key is bound, so the entity's other fields play no part in the delete.
        sqliteStatement.bindLong(1, ((CommonEventEntity) obj).getEventId());
    }
}
