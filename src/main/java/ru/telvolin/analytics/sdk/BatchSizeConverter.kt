/*
 * Converts BatchSize to and from its enum name for storage.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

internal object BatchSizeConverter {

    fun toName(size: BatchSize) : String = when (size) {
        BatchSize.SINGLE -> BatchSize.SINGLE.name
        BatchSize.BASIC -> BatchSize.BASIC.name
        BatchSize.LARGE -> BatchSize.LARGE.name
    }

    /**
     * Matching is exact and case-sensitive. "BASIC", unknown text and "single" all give BASIC.
     */
    fun fromName(value: String) : BatchSize = when (value) {
        BatchSize.SINGLE.name -> BatchSize.SINGLE
        BatchSize.LARGE.name -> BatchSize.LARGE
        else -> BatchSize.BASIC
    }
}
