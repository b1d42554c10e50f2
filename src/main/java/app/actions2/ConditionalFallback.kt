/*
 * Runs the owner's fallback only when the owner's checker reports false.
 */
package app.actions2

import app.coroutine.state.CoroutineScope

internal class ConditionalFallback(private val owner: PaymentViewModel) {
    suspend fun CoroutineScope.run() {
        if (!owner.checker.check()) {
            owner.fallback()
        }
    }
}
