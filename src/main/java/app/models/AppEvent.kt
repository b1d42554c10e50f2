package app.models

class AppEvent(
    val timestamp: Long,
    val appId: String,
    val type: String
) {
    /**
     * extra is mutable and is not set by either constructor.
     */
    var extra: Any? = null

    // Type 2 marks an update, every other value an install.
    constructor(
        type: Int,
        appId: String,
        timestamp: Long
    ) : this(timestamp, appId, when (type) {
        // Only type 2 maps to an update. Any other integer, including 0 or a negative number,
        // becomes an install.
        2 -> "APPLICATION_UPDATE"
        else -> "APPLICATION_INSTALL"
    })
}
