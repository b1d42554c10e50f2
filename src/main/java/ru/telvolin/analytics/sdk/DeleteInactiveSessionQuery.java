/*
 * Room shared statement removing session rows whose isActive is 0; rows with NULL or nonzero
 * isActive stay.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteInactiveSessionQuery extends SharedSQLiteStatement {

    public DeleteInactiveSessionQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM session WHERE isActive = 0";
    }

}
