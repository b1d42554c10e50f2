/*
 * Error code and message, both optional, serialized through GlobalErrorSerializer instead of
 * plugin-generated code.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = GlobalErrorSerializer::class)
public data class GlobalError(
    public val code: Int? = null,
    public val message: String? = null,
)
