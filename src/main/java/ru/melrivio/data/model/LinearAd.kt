/*
 * Linear creative with a fixed skipOffset, plus reassignable media files, per-event tracking lists
 * and click fields.
 */
package ru.melrivio.data.model

data class LinearAd(
    val skipOffset: String?,
    var mediaFiles: List<MediaFile> = emptyList(),
    var trackingEvents: Map<String, List<String>> = emptyMap(),
    var clickThrough: String? = null,
    var clickTracking: List<String> = emptyList()
)
