package app.details

import app.mvi.StateSyntax
import app.mvi.sendSideEffect
import app.navigation2.PushCommand
import app.navigation4.PhotosViewerDestination
import market.ruplay.store.views.PhotosViewerArgs

class OpenPhotosEffect(private val index: Int) {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavigationSideEffect>) {
        // With no app or no info loaded the viewer opens on an empty list, so index need not match
        // any photo.
        val photos = scope.state.app?.info?.screenshots ?: emptyList()
        // The title is asserted non-null, so a destination without a title throws here instead of
        // pushing.
        scope.sendSideEffect(
            NavigationSideEffect(
                PushCommand(
                    route = PhotosViewerDestination.route,
                    args = io.ktor.utils.io.v_2.e(
                        PhotosViewerDestination.title!! to
                            PhotosViewerArgs(photos, index)
                    )
                )
            )
        )
    }
}
