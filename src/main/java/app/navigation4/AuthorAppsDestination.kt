/*
 * Declares the author apps route and builds its push command, which carries the Author in a bundle
 * under the key "author".
 */
package app.navigation4

import androidx.core.os.bundleOf
import app.models.Author
import app.navigation2.PushCommand
import app.ui.screen2.RouteDefinition

/** The apps of one author; the author travels in the arguments, not in the route. */
class AuthorAppsDestination private constructor() : RouteDefinition("authorApps") {
    companion object {
        @JvmField
        val instance = AuthorAppsDestination()

        /**
         * The route never varies, so every author opens the same route string.
         */
        @JvmStatic
        fun buildRequest(author: Author) = PushCommand(instance.route, bundleOf("author" to author))
    }
}
