/*
 * Holds impression data as one public string value.
 */
package ru.elsator.ads.common

import androidx.annotation.Keep

@Keep
class ImpressionData(val data: String)
