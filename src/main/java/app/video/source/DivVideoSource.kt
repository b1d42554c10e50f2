/*
 * Describes one video source, made of its URI, its MIME type, and an optional resolution and
 * bitrate, and compares sources by value.
 */
package app.video.source

import hashing.HashUtils
import android.net.Uri

class DivVideoSource(
    val url: Uri,
    val mimeType: String,
    val resolution: VideoResolution?,
    val bitrate: Long?
) {

    /**
     * HashUtils.g gets url's hash times 31, the factor 31 and mimeType; resolution's hash is added
     * to its result, then the sum times 31 plus bitrate's hash gives the result, with a null
     * resolution or bitrate counting as 0.
     */
    override fun hashCode(): Int {
        return (HashUtils.g(this.url.hashCode() * 31, 31, this.mimeType) + (this.resolution?.hashCode() ?: 0)) * 31 + (this.bitrate?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DivVideoSource(url=" + this.url + ", mimeType=" + this.mimeType + ", resolution=" + this.resolution + ", bitrate=" + this.bitrate + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DivVideoSource && this.url == other.url && this.mimeType == other.mimeType && this.resolution == other.resolution && this.bitrate == other.bitrate
    }
}
