/*
 * Supplies Room with a reusable statement that deletes the session rows whose sessionId equals the
 * single bound parameter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionDeleteQuery extends SharedSQLiteStatement {
    public SessionDeleteQuery(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Parameter 1 must be bound to a session id before it runs; an id that matches no row
        // deletes nothing.
        return "DELETE FROM session WHERE sessionId = ?";
    }
}
