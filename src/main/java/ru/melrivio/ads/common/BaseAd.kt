/*
 * Open base for ads that holds the shared Info record internally.
 */
package ru.melrivio.ads.common

import androidx.annotation.Keep

@Keep
open class BaseAd(
    internal val info: Info
)
