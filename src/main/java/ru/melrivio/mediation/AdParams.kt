package ru.melrivio.mediation

import android.location.Location

import androidx.annotation.Keep

import ru.melrivio.ads.common.AdRequest

/**
 * The struct of request for partner.
 */
@Keep
data class AdParams(
    val location: Location?,
    val gender: AdRequest.Gender?,
    val age: Int?
)
