/*
 * Opens the photo viewer for the current app's screenshots, starting at the index given at
 * construction. It does this by posting a push command whose bundle carries a PhotosViewerArgs
 * under the destination's argument name.
 */
package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StateSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as sendSideEffect
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.PhotosViewerDestination
import market.ruplay.store.views.PhotosViewerArgs

class OpenPhotosEffect(private val index: Int) {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavCommand>) {
        // With no app loaded the list is empty, and the index is passed through without being
        // checked against the list size.
        val photos = scope.state.app?.info?.screenshots ?: emptyList()
        // The argument name is asserted non-null, so a destination without one throws here instead of
        // pushing.
        scope.sendSideEffect(
                PushCommand(
                    route = PhotosViewerDestination.instance.route,
                    bundle = androidx.core.os.bundleOf(
                        PhotosViewerDestination.instance.argName!! to
                            PhotosViewerArgs(photos, index)
                    )
                )
        )
    }
}
