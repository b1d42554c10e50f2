package app.serial

import generated.SerializationHelper
import serialcore.Serializable

@Serializable
data class BuyApplicationRequestJson(
    val appsCode: String,
    val developerPayload: String?,
) {
    // Used by the deserializer; both fields are required, as the seen mask must have bits 0 and 1 set
    constructor(seen1: Int, appsCode: String?, developerPayload: String?) : this(
        if (3 != (seen1 and 3)) {
            // For example, seen1 = 1 gives 1 and 3 = 1, which is not 3, so an absent
            // developer_payload fails even though null is allowed.
            SerializationHelper.failMissingFields(seen1, 3, SerializerHolder.descriptor)
            throw NullPointerException()
        } else {
            appsCode as String
        },
        developerPayload,
    )

    companion object
}
