package app.register

import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores the flag as offerAccepted; nothing is posted as a side
 * effect.
 */
internal suspend fun setLoadingEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, enabled: Boolean) {
    syntax.reduce { state.copy(offerAccepted = enabled) }
}
