/*
 * Keeps SDK string settings in one private SharedPreferences file, with every read and write run
 * under a single lock.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsStorage(appContext: Context) : PreferencesStorage {

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(SHARED_PREF_FILENAME, Context.MODE_PRIVATE)
    private val lock = Any()

    /**
     * True only once the install-id key has been stored.
     */
    override fun isEnabled(): Boolean = synchronized(lock) {
        prefs.contains(KEY_INSTALL_ID)
    }


    /**
     * Stores value under name; an empty or null value becomes null, which removes the key. commit
     * writes synchronously and its true or false result is returned.
     */
    override fun hasValue(name: String, value: String?): Boolean = synchronized(lock) {
        val newValue = if (value.isNullOrEmpty()) null else value
        prefs.edit().putString(name, newValue).commit()
    }

    override fun getString(name: String, default: String?): String? = synchronized(lock) {
        prefs.getString(name, default) ?: default
    }

    private companion object {
        const val SHARED_PREF_FILENAME = "ru.telvolin.analytics.shared.prefs.filename"
        const val KEY_INSTALL_ID = "ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID"
    }
}
