/*
 * Takes the owner's channel lock, stores a subscription carrying that channel and lock, then
 * suspends without resuming, passing the item and owner to a cancellation handler.
 */
package app.core

import app.ui.callbacks.DispatchFunction
import channel.ChannelSubscription
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadSuspendLambda(
    private val owner: LoadOwner
) : suspend (LoadItem) -> Nothing {

    // Never resumes on its own; it only ends through cancellation.
    override suspend fun invoke(item: LoadItem): Nothing = suspendCancellableCoroutine { continuation ->
        val channelHolder = owner.channel
        val channelLock = channelHolder.lock
        channelLock.lock()
        // The subscription is built after lock() returns, so it is created while this coroutine
        // holds the lock.
        channelHolder.subscription.set(ChannelSubscription(channelHolder, channelLock))
        continuation.invokeOnCancellation(DispatchFunction(7, item, owner))
    }
}
