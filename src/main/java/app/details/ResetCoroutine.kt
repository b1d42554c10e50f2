package app.details

import app.core.reduce
import app.mvi.StoreSyntax

/**
 * Reduces the state with [DetailReducer] 29.
 */
class ResetCoroutine {
    /**
     * Takes no arguments, so every call applies the same reduction.
     */
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        collector.reduce(DetailReducer(29))
    }
}
