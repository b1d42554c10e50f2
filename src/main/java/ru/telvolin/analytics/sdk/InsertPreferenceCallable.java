/*
 * Stores one PreferenceEntity through PreferenceDaoImpl's insert adapter, wrapped in a transaction
 * so Room's coroutine execute runs it as a single write.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertPreferenceCallable implements Callable<Unit> {
    public final PreferenceDaoImpl dao;

    public final PreferenceEntity preference;

    public InsertPreferenceCallable(final PreferenceDaoImpl preferenceDaoImpl,
        final PreferenceEntity preferenceEntity) {
        this.dao = preferenceDaoImpl;
        this.preference = preferenceEntity;
    }

    @java.lang.Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // Any exception skips the success mark, so endTransaction in finally rolls back
            // instead of committing.
            this.dao.insertAdapter.insert(this.preference);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
