/*
 * Returns event parameters holding just the repository's mfid under the key ma_mfid.
 */
package ru.telvolin.analytics.sdk

internal suspend fun AutoDataRepository.getEventParams(): Map<String, Any> {
    val mfidValue = getMfid()
    return mapOf("ma_mfid" to mfidValue)
}
