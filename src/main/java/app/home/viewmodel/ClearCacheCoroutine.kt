package app.home.viewmodel

import app.mvi.FlowCollector
import app.ui.adapters.DateParser
import app.update.FieldAccessor

/**
 * Reduces the state with field accessor 28; no side effect is emitted.
 */
internal suspend fun clearCache(emit: FlowCollector) =
    DateParser.reduce(emit, FieldAccessor(28))
