package app.update

import app.models.AppWithStatus
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Puts the list into the state; loading ends with the first list.
 */
suspend fun SimpleSyntax<InstalledState, Any>.appsCollector(apps: List<AppWithStatus>) {
    reduce { state.copy(isLoading = false, apps = apps) }
}
