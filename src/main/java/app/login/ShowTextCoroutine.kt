package app.login

import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun showTextCoroutine(flowCollector: SimpleSyntax<LoginScreenState, NavCommand>, s: String) {
    // Sets the e-mail; the error variant sets the password.
    flowCollector.reduce { state.copy(email = s) }
}
