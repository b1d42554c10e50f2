/*
 * A TaskState for a server error, copying the response's userMessage once at construction.
 */
package app.models

data class Server(
    val response: ServerError
) : TaskState() {
    val message: String = response.userMessage
}
