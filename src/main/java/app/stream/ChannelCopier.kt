package app.stream

import app.io.InputSource
import app.request.RequestInfo
import app.ui.callbacks.DispatchLambda
import io.ktor.utils.io.E_2
import io.ktor.utils.io.z_2
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Copies [source] into the writer's channel while the source is open, [context] is active
 * and the last read has not reported the end of the data. The source is closed afterwards.
 */
class ChannelCopier(
    private val source: InputSource,
    private val context: CoroutineContext,
    private val request: RequestInfo
) {
    suspend operator fun invoke(scope: E_2) {
        // use closes the source also when the loop ends through an exception or cancellation.
        source.use {
            val lastRead = Ref.LongRef()
            // lastRead starts at zero, so an open source in an active context is read at least
            // once; a negative value ends the loop.
            while (source.isOpen && context.isActive && lastRead.element >= 0) {
                (scope as z_2).b.N(1, DispatchLambda(4, lastRead, source, request))
                (scope as z_2).b.m(1)
            }
        }
    }
}
