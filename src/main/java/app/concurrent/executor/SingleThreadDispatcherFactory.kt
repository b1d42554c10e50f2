/*
 * Each call wraps a new single-thread executor, built with SequentialThreadFactory, in an
 * ExecutorDispatcher, so its tasks run one at a time.
 */
package app.concurrent.executor

import app.coroutine.state.ExecutorDispatcher
import java.util.concurrent.Executors

object SingleThreadDispatcherFactory : () -> ExecutorDispatcher {
    override fun invoke(): ExecutorDispatcher {
        val executorService = Executors.newSingleThreadExecutor(SequentialThreadFactory())
        return ExecutorDispatcher(executorService)
    }
}
