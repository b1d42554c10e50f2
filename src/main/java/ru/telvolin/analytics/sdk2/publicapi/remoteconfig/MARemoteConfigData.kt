/*
 * Each getter turns the stored value for a key into text and then parses the requested type. A
 * missing key or a failed parse gives null.
 */
package ru.telvolin.analytics.sdk2.publicapi.remoteconfig

import org.json.JSONArray
import org.json.JSONObject

/**
 * Remote config data holder. Holds any type, and returns values of requested type.
 */
class MARemoteConfigData(val data: Map<String, Any>) {

    fun stringValue(key: String): String? {
        return data[key]?.toString()
    }

    fun booleanValue(key: String): Boolean? {
        // Matching is case-sensitive: only "true" or "false" parse, so "TRUE" or "1" give null.
        return data[key]?.toString()?.toBooleanStrictOrNull()
    }

    fun longValue(key: String): Long? {
        return data[key]?.toString()?.toLongOrNull()
    }

    fun jsonObject(key: String): JSONObject? {
        // The parse error is caught and turned into null.
        return runCatching { data[key]?.toString()?.let { JSONObject(it) } }.getOrNull()
    }

    fun jsonArray(key: String): JSONArray? {
        return runCatching { data[key]?.toString()?.let { JSONArray(it) } }.getOrNull()
    }
}
