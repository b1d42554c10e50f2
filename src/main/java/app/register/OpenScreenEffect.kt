package app.register

import app.actions.ActionMapper
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Same shape as the other effects, with action code 7.
 */
internal suspend fun openScreenEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, screen: String) {
    syntax.reduce(ActionMapper(screen, 7))
}
