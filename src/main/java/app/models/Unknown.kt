/*
 * A TaskState that is also a Marker and carries the throwable that caused it.
 */
package app.models

data class Unknown(val throwable: Throwable) : TaskState(), Marker
