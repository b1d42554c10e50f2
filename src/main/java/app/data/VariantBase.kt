/*
 * Sealed, so serialization knows every section subtype; each subtype reports a typeId.
 */
package app.data

import kotlinx.serialization.Serializable

/**
 * A section of the showcase list; the "type" key names the subclass (BANNER, APPLICATION...).
 */
@Serializable
sealed class VariantBase {
    abstract fun typeId(): Int
}
