package app.register

import app.actions.ActionMapper
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The route goes into state with code 6, while the loader posts its route as a side effect.
 */
internal suspend fun navigateEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, route: String) {
    syntax.reduce(ActionMapper(route, 6))
}
