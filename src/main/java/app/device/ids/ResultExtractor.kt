/*
 * A one-argument function that returns result() of the ResultHolder it receives. EXTRACTOR is a
 * shared instance built with arity 1.
 */
package app.device.ids

import holder.ResultHolder
import kotlin.jvm.internal.Lambda

class ResultExtractor(arity: Int) : Lambda<Any?>(arity), Function1<ResultHolder, Any?> {
    override fun invoke(it: ResultHolder): Any? {
        return it.result()
    }

    companion object {
        @JvmField
        val EXTRACTOR: ResultExtractor = ResultExtractor(1)
    }
}
