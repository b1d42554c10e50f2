/*
 * Holds a value together with an integer index as an immutable pair.
 */
package app.collections2

data class IndexedValue<T>(
    val index: Int,
    val value: T,
)
