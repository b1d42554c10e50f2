/*
 * Parses the provider's loaded text as a JSONObject, returning null rather than throwing when the
 * text isn't valid JSON.
 */
package app.config

import app.config.provider.ConfigProvider
import org.json.JSONException
import org.json.JSONObject

internal class ConfigJsonLoader(private val configProvider: ConfigProvider) {

    fun readConfig(): JSONObject? {
        return try {
            val configString = configProvider.load()

            JSONObject(configString)
        } catch (ignored: JSONException) {
            null
        }
    }
}
