/*
 * Read access to stored preference strings, plus an enabled flag.
 */
package ru.telvolin.analytics.sdk;

public interface PreferencesStorage {

    String getString(String key, String defaultValue);

    boolean hasValue(String key, String value);

    boolean isEnabled();
}
