/*
 * Reusable Room statement that deletes the single common_events row whose id is bound to its one
 * placeholder.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteByIdQuery extends SharedSQLiteStatement {
    public CommonEventDeleteByIdQuery(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_events WHERE id =?";
    }
}
