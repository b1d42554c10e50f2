/*
 * Room shared statement deleting one error_events row by id; the caller binds the single
 * placeholder, index 1, before executing.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteErrorEventQuery extends SharedSQLiteStatement {

    public DeleteErrorEventQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id =?";
    }

}
