/*
 * Error holding a code, optional userMessage and a list of fieldErrors.
 */
package app.models

data class ServerError(
    val code: Int,
    val userMessage: String = "",
    val fieldErrors: List<Any?> = emptyList()
)
