/*
 * Room insertion adapter that writes a PreferenceEntity into the preference table and replaces the
 * existing row on a key conflict. bind maps id, installId and appSetId to the three placeholders
 * in that order.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceInsertOrReplace extends androidx.room.EntityInsertionAdapter {
    public PreferenceInsertOrReplace(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `preference` (`id`,`installId`,`appSetId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        PreferenceEntity preferenceEntity = (PreferenceEntity) obj;
        sqliteStatement.bindLong(1, preferenceEntity.getId());
        String str = preferenceEntity.getInstallId();
        // Null strings go through bindNull instead of bindString, so a missing installId or
        // appSetId is stored as SQL NULL.
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str);
        }
        String str2 = preferenceEntity.getAppSetId();
        if (str2 == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, str2);
        }
    }
}
