/*
 * Supplies a reusable Room statement that deletes every row of common_events; Room compiles the
 * SQL from createQuery and reuses the compiled statement across acquire calls.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ClearCommonEventsQuery extends SharedSQLiteStatement {
    public ClearCommonEventsQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @java.lang.Override
    public String createQuery() {
        return "DELETE FROM common_events";
    }
}
