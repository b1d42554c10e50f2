package app.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys decodes. localized maps a key to per-key
 * LocalizedData entries.
 */
@Serializable
data class App(
    val authorName: String? = null,
    val categories: List<Category>? = null,
    val suggestedVersionCode: String? = null,
    val description: String? = null,
    val license: String? = null,
    val name: String? = null,
    val summary: String? = null,
    val webSite: String? = null,
    val added: Long? = null,
    val icon: String? = null,
    val packageName: String? = null,
    val lastUpdated: Long? = null,

    val localized: Map<String, LocalizedData>? = null,
)
