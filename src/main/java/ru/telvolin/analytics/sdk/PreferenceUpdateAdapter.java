/*
 * Room update adapter for a PreferenceEntity that rewrites id, installId and appSetId of the row
 * whose id equals the entity's id, aborting the statement on a constraint conflict.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceUpdateAdapter extends EntityDeletionOrUpdateAdapter<PreferenceEntity> {

    public PreferenceUpdateAdapter(final AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `preference` SET `id` = ?,`installId` = ?,`appSetId` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
        final PreferenceEntity preferenceEntity) {
        statement.bindLong(1, preferenceEntity.getId());
        // A null string is bound as SQL NULL because bindString does not accept null.
        if (preferenceEntity.getInstallId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, preferenceEntity.getInstallId());
        }
        if (preferenceEntity.getAppSetId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, preferenceEntity.getAppSetId());
        }
        // The id is bound twice, as the new value and in the WHERE clause, so the key is written
        // back unchanged; if no row has that id, nothing is updated and nothing is inserted.
        statement.bindLong(4, preferenceEntity.getId());
    }
}
