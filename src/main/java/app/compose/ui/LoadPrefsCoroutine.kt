package app.compose.ui

import arrow.core.continuations.either
import market.ruplay.store.views.more.MoreViewModel
import updates.UpdateFlowCoroutine

suspend fun loadPrefsCoroutine(viewModel: MoreViewModel) =
    // Runs UpdateFlowCoroutine, built on viewModel.sync; a failure comes back as Left.
    either { UpdateFlowCoroutine(viewModel.sync).run(this) }
