/*
 * Closed set of internal requests; each names its placement and parameters.
 */
package ru.melrivio.data.model

import ru.melrivio.mediation.AdParams

sealed interface InternalAdRequest {
    val adParams: AdParams
    val placementId: Int
}
