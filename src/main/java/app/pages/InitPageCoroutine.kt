package app.pages

import J2.G
import app.destinations.Destinations
import app.navigation2.PushCommand

/**
 * Emits a single navigation side effect pushing the start destination route.
 */
internal suspend fun InitPageCoroutine(pageFlow: Of.b_2) {
    val launchResult = NavigationSideEffect(
        PushCommand(6, Destinations.start.route, null, null)
    )
    pageFlow.G(launchResult)
}
