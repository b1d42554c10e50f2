package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Upserts the preference row. INSERT OR REPLACE overwrites the existing row with the same id.
 */
public final class PreferenceInsertOrReplace extends androidx.room.EntityInsertionAdapter {
    public PreferenceInsertOrReplace(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `preference` (`id`,`installId`,`appSetId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(n2.g_2 sqliteStatement, Object obj) {
        PreferenceEntity preferenceEntity = (PreferenceEntity) obj;
        sqliteStatement.o(1, preferenceEntity.id);
        String str = preferenceEntity.installId;
        // A null installId or appSetId is stored as NULL, not as an empty string.
        if (str == null) {
            sqliteStatement.W(2);
        } else {
            sqliteStatement.f(2, str);
        }
        String str2 = preferenceEntity.appSetId;
        if (str2 == null) {
            sqliteStatement.W(3);
        } else {
            sqliteStatement.f(3, str2);
        }
    }
}
