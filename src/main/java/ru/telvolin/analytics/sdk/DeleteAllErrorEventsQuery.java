/*
 * Room shared statement that empties the error_events table; Room compiles the SQL from
 * createQuery and reuses the statement across calls.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteAllErrorEventsQuery extends SharedSQLiteStatement {

    public DeleteAllErrorEventsQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events";
    }

}
