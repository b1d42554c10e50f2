package app.home.viewmodel

import app.ui.adapters.DateParser
import app.models.App
import app.models.AppWithStatus
import app.models.Compilation
import app.models.LoadItem

/**
 * One class serves several callbacks; kind picks the branch and fixes what type value must be, so
 * a wrong pairing fails with ClassCastException.
 */
internal class HomeEventHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val url = value as String?
            if (url != null) {
                DateParser.intent(viewModel, FlowActionSub(url, null))
            }
            Unit
        }
        1 -> {
            val item = value as LoadItem
            DateParser.intent(viewModel, DownloadModeAction(viewModel, item, null))
            Unit
        }
        2 -> {
            val item = value as Compilation
            DateParser.intent(viewModel, NewsActionSub(item, null))
            Unit
        }
        3 -> {
            val item = value as AppWithStatus
            DateParser.intent(viewModel, OpenAppCoroutine(viewModel, item, null))
            Unit
        }
        4 -> {
            val item = value as App
            DateParser.intent(viewModel, LoginRequiredCoroutine(viewModel, item, null))
            Unit
        }
        else -> {
            val item = value as LoadItem
            viewModel.loadItems.contains(item)
        }
    }
}
