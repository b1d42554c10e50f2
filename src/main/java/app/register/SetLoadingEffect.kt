package app.register

import app.details.StatusActionFunction
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores the enabled flag through StatusActionFunction with code 2; nothing is posted as a side
 * effect.
 */
internal suspend fun setLoadingEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, enabled: Boolean) {
    syntax.reduce(StatusActionFunction(enabled, 2))
}
