/*
 * Instream request with only placement and params, and no Context.
 */
package ru.melrivio.data.model

import ru.melrivio.mediation.AdParams

internal class InstreamAdRequest(
    override val placementId: Int,
    override val adParams: AdParams
) : InternalAdRequest
