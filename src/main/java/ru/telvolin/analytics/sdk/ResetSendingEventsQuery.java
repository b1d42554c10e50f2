/*
 * Shared statement that clears the is_sending flag on every common event that has it set; for
 * example, flags 1, 0, 1 become 0, 0, 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingEventsQuery extends SharedSQLiteStatement {

    public ResetSendingEventsQuery(final AnalyticsDatabase database) {
        super(database);
    }

    @java.lang.Override
    public String createQuery() {
        return "UPDATE common_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
