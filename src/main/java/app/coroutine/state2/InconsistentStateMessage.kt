/*
 * Supplies a fixed Russian message saying the library is in an inconsistent state.
 */
package app.coroutine.state2

object InconsistentStateMessage : () -> String {
    override fun invoke() = "Библиотека находится в неконсистентном состоянии"
}
