/*
 * Base type for ads, holding a mutable id visible only within the module.
 */
package ru.elsator.ads.common

import androidx.annotation.Keep

@Keep
open class BaseAd(internal var id: String)
