/*
 * Room shared statement deleting the error_events row with the lowest id; on an empty table MIN
 * gives NULL, which matches no row, so nothing is deleted.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteOldestErrorEventQuery extends SharedSQLiteStatement {

    public DeleteOldestErrorEventQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)";
    }

}
