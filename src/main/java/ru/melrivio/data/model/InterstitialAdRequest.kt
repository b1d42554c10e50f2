/*
 * Interstitial request adding a Context to placement and params; toAdType reports "interstitial".
 */
package ru.melrivio.data.model

import android.content.Context
import ru.melrivio.mediation.AdParams

internal class InterstitialAdRequest(
    override val placementId: Int,
    override val adParams: AdParams,
    val context: Context
) : InternalAdRequest
