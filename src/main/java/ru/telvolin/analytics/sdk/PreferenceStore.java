package ru.telvolin.analytics.sdk;

public interface PreferenceStore {

    /**
     * Saves with the caller's resumption frame; getPreference reads without suspending.
     */
    Object savePreference(PreferenceEntity preferenceEntity, CheckInDbContinuation checkInDbContinuation);

    PreferenceEntity getPreference();
}
