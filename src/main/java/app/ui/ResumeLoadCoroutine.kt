package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspending block that runs [K.m_2] for the given state through [Bc.I_2.j].
 */
class ResumeLoadCoroutine(private val repository: K.n_2) {

    /**
     * The scope argument is never read; only the captured repository reaches the runner.
     */
    suspend operator fun invoke(scope: Bc.F_2) {
        // The continuation is handed straight to the scoped runner; its result is not used.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            Bc.I_2.j(K.m_2(repository, null), continuation)
        }
    }
}
