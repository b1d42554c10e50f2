/*
 * Suspends while collecting the owner's selectionFlow, passing each value to a w1_2 built from the
 * view and 13.
 */
package app.action

import E0.w1_2
import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspend(
    val owner: BistroController,
    val view: CheckableItemView,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.selectionFlow.collect(w1_2(view, 13))
    }
}
