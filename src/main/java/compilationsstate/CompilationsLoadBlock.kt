/*
 * An Orbit intent body as a callable object: it runs the compilation list fetch against the view
 * model's repository inside handleResult, then reduces the screen state once with the outcome.
 */
package compilationsstate

import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import market.ruplay.store.views.compilations.CompilationsScreenViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import store.compilations.CompilationListFetch

/** Loads the compilations list into the state; a failure is kept in it. */
class CompilationsLoadBlock(private val viewModel: CompilationsScreenViewModel) : suspend (SimpleSyntax<CompilationsState, Any>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<CompilationsState, Any>) {
        val result = handleResult {
            // The handleResult receiver is saved so the anonymous collector below can bind each
            // fetched result to it.
            val scope = this
            with(CompilationListFetch(viewModel.compilationsRepository)) {
                object : ResultCollector { override fun <T> collect(result: Result<T>) = scope.bind(result) }.fetch()
            }
        }
        // Both outcomes clear isLoading. A failure keeps the compilations loaded before and only
        // sets the error. The refresh flags are left as they were.
        syntax.reduce {
            when (result) {
                is Success -> state.copy(isLoading = false, compilations = result.data, failure = null)
                is Failure -> state.copy(isLoading = false, failure = result.error)
            }
        }
    }
}
