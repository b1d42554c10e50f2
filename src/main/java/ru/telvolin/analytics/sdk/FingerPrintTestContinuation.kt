/*
 * Builds a Fingerprint from the device ids returned for DeviceIdSource.V_5: a readable text of the
 * four ids and a pipe-joined string of each id passed through toIntOrZero.
 */
package ru.telvolin.analytics.sdk

import deviceid.DeviceIdSource

internal suspend fun AutoDataRepository.getFingerPrintTest(): Fingerprint {
    val ctx = context
    val deviceIds = getDeviceIds(ctx, DeviceIdSource.V_5)
    val androidId = deviceIds?.androidId
    val deviceId = deviceIds?.deviceId
    val gsfId = deviceIds?.gsfId
    val mediaDrmId = deviceIds?.mediaDrmId

    val fingerprintTest =
        "androidId:$androidId, deviceId:$deviceId, gsfId:$gsfId, mediaDrmId:$mediaDrmId"

    // Missing ids are kept as null entries
    val hashParts = listOf(
        deviceIds?.androidId?.toIntOrZero(),
        deviceIds?.deviceId?.toIntOrZero(),
        deviceIds?.gsfId?.toIntOrZero(),
        deviceIds?.mediaDrmId?.toIntOrZero()
    )

    // Null parts print as the text null, so when no ids are returned at all the result is
    // null|null|null|null.
    val fingerprintTestHash = hashParts.joinToString("|")

    return Fingerprint(
        fingerprintTest = fingerprintTest,
        fingerprintTestHash = fingerprintTestHash
    )
}
