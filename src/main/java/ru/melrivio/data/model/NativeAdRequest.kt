/*
 * Carries the placement ID and ad parameters for a native ad request.
 */
package ru.melrivio.data.model

import ru.melrivio.mediation.AdParams

internal class NativeAdRequest(
    override val placementId: Int,
    override val adParams: AdParams,
) : InternalAdRequest
