/*
 * Holds the device id picked by BackgroundTask job 0 together with each raw source id. Two results
 * are equal only when all four fields match.
 */
package app.device.ids

/**
 * Container for device ID results from different sources
 */
class DeviceIdResult(
    val deviceId: String,
    val gsfId: String?,
    val androidId: String,
    val mediaDrmId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceIdResult) {
            return false
        }
        val result = other
        if (deviceId != result.deviceId) {
            return false
        }
        if (gsfId != result.gsfId) {
            return false
        }
        if (androidId != result.androidId) {
            return false
        }
        if (mediaDrmId != result.mediaDrmId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields with the multiplier 31. The nullable gsfId and mediaDrmId use
        // Kotlin's null-safe hashCode, which gives 0 for null.
        return ((deviceId.hashCode() * 31 + gsfId.hashCode()) * 31 + androidId.hashCode()) * 31 + mediaDrmId.hashCode()
    }

    override fun toString(): String {
        return "DeviceIdResult(deviceId=" + deviceId + ", gsfId=" + gsfId + ", androidId=" + androidId + ", mediaDrmId=" + mediaDrmId + ")"
    }
}
