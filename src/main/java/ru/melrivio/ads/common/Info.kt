package ru.melrivio.ads.common

import androidx.annotation.Keep

/**
 * Class for getting debugging info.
 */
@Keep
interface Info {

    /**
     * SDK debug information.
     */
    val extra: String

    /**
     * Sequence number of an ad.
     */
    val adNumber: Int?

    /**
     * Bid of an ad. Set ad bid.
     */
    var bid: String?

    /**
     * Type of an ad.
     */
    val adType: String

    /**
     * Ad ID.
     */
    val id: String

    /**
     * Ad source.
     */
    val source: String
}
