/*
 * Wraps init in Kotlin's lazy, so get runs it once on first call and then returns the cached
 * value; kind changes nothing.
 */
package app.lazy2

import provider.ValueProvider

class LazyValue(val kind: Int, init: () -> Any?) : ValueProvider {
    val value: Lazy<Any?> = when(kind) {
        1 -> lazy(init)
        else -> lazy(init)
    }

    override fun get(): Any? =
        when(kind) {
            0 -> value.value
            else -> value.value
        }
}
