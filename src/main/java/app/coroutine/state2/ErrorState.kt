/*
 * A State that holds a failure, and whose toString shows only the wrapped error.
 */
package app.coroutine.state2

data class ErrorState(val error: Throwable) : State() {
    override fun toString(): String {
        return "Error(error=${error})"
    }
}
