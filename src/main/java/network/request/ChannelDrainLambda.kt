package network.request

import io.ktor.utils.io.o_2
import response.Response

/**
 * Hands the response to the listener, then reads the rest of the body so the channel is fully
 * consumed.
 */
suspend fun channelDrainLambda(response: Response, listener: ResponseListener) {
        // Failures of the listener and of draining are ignored
        runCatching { listener.onResponse(response) }
        val content = response.getContent() as o_2
        // Nothing is left to read when the channel is already closed.
        if (content.p()) {
            return
        }

        runCatching { content.k(Long.MAX_VALUE) }
}
