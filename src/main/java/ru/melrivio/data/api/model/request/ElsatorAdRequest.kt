/*
 * Describes an ad request as one serializable body that carries the wanted placements along with
 * app, device, network and location details; @SerialName maps several properties to snake_case
 * JSON keys, and the other properties keep their own names.
 */
package ru.melrivio.data.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrivio.data.serializer.AnySerializer

/**
 * Only placements, bundle and ifa have no default; the values of the extensions map are encoded
 * through AnySerializer.
 */
@Serializable
data class ElsatorAdRequest(
    val placements: List<Placement>,
    val bundle: String,
    val latitude: String = "",
    val longitude: String = "",
    @SerialName("network_operator_name")
    val operatorName: String? = null,
    @SerialName("internet_connection_type")
    val networkType: String? = null,
    val ifa: String,
    @SerialName("device_brand")
    val deviceManufacture: String? = null,
    @SerialName("device_model")
    val deviceModel: String? = null,
    @SerialName("os_name")
    val osName: String? = null,
    @SerialName("os_version")
    val osVersion: String? = null,
    @SerialName("sdk_version")
    val sdkVersion: String = "",
    @SerialName("publisher_extensions")
    val extensions: Map<String, @Serializable(AnySerializer::class) Any?>? = null
)
