/*
 * Gives Room the update statement for one session row and binds all fourteen columns of a
 * SessionEntity. Rows are matched by sessionIndex, not by sessionId, so sessionIndex acts as the
 * key and sessionId is just another column that can be changed or cleared.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SessionUpdateAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // ABORT conflict resolution makes a constraint violation fail this statement and undo its
        // changes, with no row replaced.
        return "UPDATE OR ABORT `session` SET `sessionId` = ?,`sessionIndex` = ?,`backgroundTimeStart` = ?,`backgroundTimeout` = ?,`backgroundCount` = ?,`isForeground` = ?,`sessionCountActionForCurrentSession` = ?,`sessionCountForDevice` = ?,`eventIndexInSession` = ?,`isActive` = ?,`sessionActiveTime` = ?,`sessionActiveTimeout` = ?,`startTimestamp` = ?,`lifetime` = ? WHERE `sessionIndex` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statementWrapper, Object objSession) {
        SessionEntity sessionEntity = (SessionEntity) objSession;
        String str = sessionEntity.getSessionId();
        // A null sessionId is written as SQL NULL, since bindString takes only a real string.
        if (str == null) {
            statementWrapper.bindNull(1);
        } else {
            statementWrapper.bindString(1, str);
        }
        statementWrapper.bindLong(2, sessionEntity.getSessionIndex());
        statementWrapper.bindLong(3, sessionEntity.getBackgroundTimeStart());
        statementWrapper.bindLong(4, sessionEntity.getBackgroundTimeout());
        statementWrapper.bindLong(5, sessionEntity.getBackgroundCount());
        // Booleans are stored as integers, 1 for true and 0 for false; isActive at position 10
        // follows the same rule.
        statementWrapper.bindLong(6, sessionEntity.isForeground() ? 1L : 0L);
        statementWrapper.bindLong(7, sessionEntity.getSessionCountActionForCurrentSession());
        statementWrapper.bindLong(8, sessionEntity.getSessionCountForDevice());
        statementWrapper.bindLong(9, sessionEntity.getEventIndexInSession());
        statementWrapper.bindLong(10, sessionEntity.isActive() ? 1L : 0L);
        statementWrapper.bindLong(11, sessionEntity.getSessionActiveTime());
        statementWrapper.bindLong(12, sessionEntity.getSessionActiveTimeout());
        statementWrapper.bindLong(13, sessionEntity.getStartTimestamp());
        statementWrapper.bindLong(14, sessionEntity.getLifetime());
        // Position 15 is the WHERE value; it matches position 2, so the row keeps its sessionIndex
        // and is found by it.
        statementWrapper.bindLong(15, sessionEntity.getSessionIndex());
    }
}
