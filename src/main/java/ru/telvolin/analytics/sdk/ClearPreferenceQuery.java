/*
 * Holds a shared Room statement that empties the preference table; the SQL has no parameters, so
 * nothing is bound before it runs.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ClearPreferenceQuery extends SharedSQLiteStatement {

    public ClearPreferenceQuery(final AnalyticsDatabase db) {
        super(db);
    }

    @java.lang.Override
    public String createQuery() {
        return "DELETE FROM preference";
    }
}
