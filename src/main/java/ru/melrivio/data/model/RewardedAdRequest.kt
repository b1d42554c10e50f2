/*
 * A rewarded ad request carries the placement ID and ad parameters, plus an Android Context.
 */
package ru.melrivio.data.model

import android.content.Context
import ru.melrivio.mediation.AdParams

internal class RewardedAdRequest(
    override val placementId: Int,
    override val adParams: AdParams,
    val context: Context
) : InternalAdRequest
