/*
 * Stores and reads a PreferenceEntity: saving suspends through a continuation, while reading
 * returns the entity directly.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface PreferenceStore {

    Object savePreference(PreferenceEntity preferenceEntity, Continuation checkInDbContinuation);

    PreferenceEntity getPreference();
}
