/*
 * Supplies Room with a reusable statement that deletes every row from the session table, with no
 * parameters to bind.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionDeleteAllQuery extends SharedSQLiteStatement {
    public SessionDeleteAllQuery(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM session";
    }
}
