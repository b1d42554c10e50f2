/*
 * Keeps one advertising ID string in a private SharedPreferences file: get reads it back, and put
 * either overwrites it or deletes it when given null.
 */
package ru.melrivio.data.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class AdvertisingIdCacheImpl(context: Context) : AdvertisingIdCache {
    @Deprecated("")
    private val NAME = "ads_advertising_id"
    private val KEY = "ads_advertising_id"

    /**
     * Opened lazily on the first get or put, so constructing the cache does not touch storage.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            NAME,
            Context.MODE_PRIVATE
        )
    }

    override fun get(): String? =
        if (sharedPreferences.contains(KEY))
            sharedPreferences.getString(KEY, null)
        else
            null

    /**
     * Null removes the stored entry rather than writing it, so a following get returns null.
     */
    override fun put(data: String?) {
        if (data != null) {
            sharedPreferences.edit {
                putString(KEY, data)
            }
        } else
            sharedPreferences.edit {
                remove(KEY)
            }
    }
}
