package app.details

import app.core.reduce
import app.mvi.StoreSyntax

/**
 * Reduces the state with [DetailReducer] 28.
 */
class ClearCoroutine {
    /**
     * Takes no arguments, so every call applies the same reduction.
     */
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        collector.reduce(DetailReducer(28))
    }
}
