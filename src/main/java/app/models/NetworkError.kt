/*
 * A TaskState and Marker wrapping a network failure, printed with the label Network.
 */
package app.models

data class NetworkError(val throwable: Throwable) : TaskState(), Marker {
    override fun toString(): String = "Network(throwable=$throwable)"
}
