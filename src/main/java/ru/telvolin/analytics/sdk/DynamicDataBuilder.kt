/*
 * Fills a fresh InternalAppMeta from the repository's location, device id, IP addresses, launch id
 * and telephony operator, using empty strings or zero for missing values.
 */
package ru.telvolin.analytics.sdk

import deviceid.DeviceIdSource

/**
 * Собирает динамические данные приложения [InternalAppMeta] из [AutoDataRepository]
 */
internal class DynamicDataBuilder constructor(
    private val repository: AutoDataRepository
) {
    suspend fun build(): InternalAppMeta {
        return InternalAppMeta().apply {
            interactionType = "custom"

            val loc = repository.location
            countryIso = loc?.countryCode ?: ""
            appCity = loc?.locality ?: ""

            val fingerprint = repository.getDeviceId(DeviceIdSource.V_5)
            fingerprintApp = fingerprint ?: ""

            connectionType = repository.connectionType
            deviceIpv6 = repository.deviceIpv6 ?: ""
            deviceIpv4 = repository.deviceIpv4 ?: ""

            launchId = repository.launchIdText.toLongOrNull() ?: 0L
            // The operator string splits after three characters, so "25001" gives "250" and "01".
            // An empty or absent operator gives two empty codes. Any exception, such as substring
            // on a shorter string, leaves operatorInfo null.
            val operatorInfo = runCatching {
                repository.telephonyManager?.let {
                    val mccMncPair = it.networkOperator?.takeIf {
                        it.isNotEmpty()
                    }?.let { operator ->
                        operator.substring(0, 3) to operator.substring(3)
                    } ?: ("" to "")
                    OperatorData(
                        operatorName = it.networkOperatorName,
                        mobileCountryCode = mccMncPair.first,
                        mobileNetworkCode = mccMncPair.second,
                    )
                }
            }.getOrNull()

            operatorInfo?.let {
                // Codes are parsed as Int, so "01" becomes 1 and an empty code becomes 0. A null
                // operatorInfo leaves these fields at their defaults.
                mcc = it.mobileCountryCode.toIntOrNull() ?: 0
                mnc = it.mobileNetworkCode.toIntOrNull() ?: 0
                operatorName = it.operatorName
            }
        }
    }
}
