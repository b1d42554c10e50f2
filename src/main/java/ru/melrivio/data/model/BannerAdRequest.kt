/*
 * Banner request adding a requested width, height and a Context; toAdType reports it as "banner".
 */
package ru.melrivio.data.model

import android.content.Context
import ru.melrivio.mediation.AdParams

class BannerAdRequest(
    override val placementId: Int,
    override val adParams: AdParams,
    val width: Int,
    val height: Int,
    val context: Context
) : InternalAdRequest
