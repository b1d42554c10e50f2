/*
 * A suspend function object whose invoke returns Unit at once. The kind and completion arguments
 * are accepted and ignored.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The domain init's background step (DomainInitCoroutine awaits it on the background dispatcher). It
 * captures nothing and the tree holds no body for it, like HiltRuMarketApp's empty IO launch.
 */
@Suppress("UNUSED_PARAMETER")
class InitTask(kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
