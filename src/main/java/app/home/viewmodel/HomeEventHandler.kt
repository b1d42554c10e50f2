/*
 * Adapts HomeViewModel calls to a one-argument callback chosen by kind. Kinds 0 to 4 cast the
 * value and forward it to one view-model method, returning Unit. Any other kind answers whether a
 * LoadItem is already in loadItems.
 */
package app.home.viewmodel

import app.models.App
import app.models.AppWithStatus
import app.models.Compilation
import app.models.LoadItem

internal class HomeEventHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val url = value as String?
            if (url != null) {
                viewModel.openSearch(url)
            }
            Unit
        }
        1 -> {
            val item = value as LoadItem
            viewModel.openShowcase(item)
            Unit
        }
        2 -> {
            val item = value as Compilation
            viewModel.openCompilation(item)
            Unit
        }
        3 -> {
            val item = value as AppWithStatus
            viewModel.launchApp(item)
            Unit
        }
        4 -> {
            val item = value as App
            viewModel.openAppPage(item)
            Unit
        }
        else -> {
            val item = value as LoadItem
            viewModel.loadItems.contains(item)
        }
    }
}
