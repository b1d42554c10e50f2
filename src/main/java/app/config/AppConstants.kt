/*
 * Builds every backend address from one base: a fixed value when one is given, otherwise the
 * store.backend.url system property, read again on each access.
 */
package app.config

/**
 * The backend's addresses. They come from the system property `store.backend.url`, which points at
 * this machine (the local stand-in) unless set otherwise; the code's own hosts stay where written.
 */
class AppConstants(private val fixed: String?) {
    /** Read at each use: the app's start already holds DEFAULT before a run points the setting at its stand-in. */
    private val base: String get() = fixed ?: System.getProperty("store.backend.url", "http://127.0.0.1:8080").trimEnd('/')

    /**
     * A fixed value is used as given; only the property value loses its trailing slashes, so a
     * property ending in "//" still yields a single slash before media/.
     */
    fun baseUrl(): String = base
    val baseUrl: String get() = base
    fun apiBaseUrl(): String = base
    fun apiUrl(): String = base
    fun paymentBaseUrl(): String = base
    fun contentBaseUrl(): String = "$base/content/"
    fun mediaBaseUrl(): String = "$base/media/"
    fun mediaUrl(): String = "$base/media/"
    fun imageBaseUrl(): String = "$base/images/"
    fun apksBaseUrl(): String = "$base/apks/"
    /** Signed-in free downloads come from the newer of the two static APK hosts. */
    fun useNewDomain(): Boolean = true
    val webUrl: String get() = base

    companion object {
        val DEFAULT: AppConstants = AppConstants(null)
    }
}
