package app.login

import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun showErrorCoroutine(flowCollector: SimpleSyntax<LoginScreenState, NavCommand>, s: String) {
    // Same as the text variant but sets the password.
    flowCollector.reduce { state.copy(password = s) }
}
