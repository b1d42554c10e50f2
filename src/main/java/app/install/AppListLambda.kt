/*
 * One callable whose job is picked by kind: kind 0 matches an app by package, kind 1 fills a lazy
 * list with one item per category, and kind 2 maps an index to a category. Kinds 3 and 4 and any
 * other value put the app into description, all-reviews or send-review state. Kind 1 hands
 * ComposeHelper.items a kind 2 instance for the per-index lookup.
 */
package app.install

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.ComposableLambda
import app.compose.ComposeHelper
import app.models.App
import app.navigation2.SuccessResult
import app.pages.AllReviewsState
import app.sendreview.SendReviewState
import app.util.AppHolder
import app.util.StateWrapper
import app.viewmodel.AppDescriptionState
import app.viewmodel.ComposeSlotContent

internal class AppListLambda(
    private val app: App,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 to 4 falls to the send-review branch, and p1's cast throws if its
        // type does not fit the kind.
        when (kind) {
            0 -> {
                val holder = p1 as AppHolder
                // Matches on package name only, so different App values with the same package
                // count as a match.
                return holder.app.packageName == app.packageName
            }
            1 -> {
                val scope = p1 as LazyListScope
                ComposeHelper.items(
                    scope,
                    app.categories.size,
                    AppListLambda(app, 2),
                    ComposableLambda(
                        -1421093505,
                        ComposeSlotContent(app, 0),
                        true
                    )
                )
                return Unit
            }
            2 -> {
                val index = p1 as Int
                // Throws if index is outside 0 until categories.size.
                return app.categories[index]
            }
            3 -> {
                val wrapper = p1 as StateWrapper<*>
                val state = wrapper.state as AppDescriptionState
                return state.copy(mainMenuRepository = SuccessResult(app))
            }
            4 -> {
                val wrapper = p1 as StateWrapper<AllReviewsState>
                val state = wrapper.state
                return state.copy(app = app)
            }
            else -> {
                val wrapper = p1 as StateWrapper<*>
                val state = wrapper.state as SendReviewState
                return state.copy(app = app)
            }
        }
    }
}
