/*
 * Holds an error's user message, description and integer code as values.
 */
package errors

data class ErrorModel(
    val userMessage: String,
    val description: String,
    val code: Int,
)
