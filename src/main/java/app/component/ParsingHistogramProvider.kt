/*
 * get() always returns the same reporter it was given, typed as Any.
 */
package app.component

import app.histogram.ParsingHistogramReporter
import javax.inject.Provider

class ParsingHistogramProvider(
    private val parsingHistogramReporter: ParsingHistogramReporter,
) : Provider<Any?> {

    override fun get(): Any = parsingHistogramReporter
}
