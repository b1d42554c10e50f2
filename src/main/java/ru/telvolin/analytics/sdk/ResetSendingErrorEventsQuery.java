/*
 * Supplies the SQL that Room compiles once for this shared statement on AnalyticsDatabase; callers
 * acquire it, execute it and release it.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingErrorEventsQuery extends SharedSQLiteStatement {
    public ResetSendingErrorEventsQuery(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    /**
     * The WHERE clause matches only 1, so rows holding any other value are left unchanged.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Clears every in-flight flag so those error events can be picked for sending again.
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
