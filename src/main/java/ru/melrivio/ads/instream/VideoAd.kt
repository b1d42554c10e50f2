/*
 * Title, description and domain may be null; the numeric values are always present.
 */
package ru.melrivio.ads.instream

import androidx.annotation.Keep

/**
 * Read-only video metadata; durations and offsets are floats.
 */
@Keep
interface VideoAd {
    val title: String?
    val description: String?
    val duration: Float
    val width: Int
    val height: Int
    val skipOffset: Float
    val domain: String?
}
