/*
 * Maps an integer event code to an action on HomeViewModel. Codes 0 to 5 cast the argument to the
 * type that code expects and start an Orbit intent, then return Unit. Any other code acts as a
 * reducer and returns a new state built from the context.
 */
package app.home

import app.models.AppInfo
import app.models.AppWithStatus
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.intent

class HomeEventHandler(private val viewModel: HomeViewModel, private val eventType: Int) : Function1<Any, Any> {

    override fun invoke(listener: Any): Any {
        when (eventType) {
            // If the argument has the wrong type for its code, a ClassCastException is thrown
            // before any intent starts.
            0 -> {
                listener as AppWithStatus
                viewModel.intent(transformer = OpenPackageLambda(listener.info.packageName))
            }

            1 -> {
                listener as AppWithStatus
                viewModel.intent(transformer = OpenItemLambda(viewModel, listener))
            }

            // Codes 1 and 2 run the same transformer with the same arguments.
            2 -> {
                listener as AppWithStatus
                viewModel.intent(transformer = OpenItemLambda(viewModel, listener))
            }

            3 -> {
                listener as AppWithStatus
                viewModel.intent(transformer = InstallItemLambda(viewModel, listener))
            }

            4 -> {
                listener as AppInfo
                viewModel.intent(transformer = ShowAppLambda(viewModel, listener))
            }

            5 -> {
                listener as String
                viewModel.intent(transformer = OpenPackageLambda(listener))
            }

            else -> {
                // Reducer: leaves the refreshing state
                @Suppress("UNCHECKED_CAST")
                val context = listener as SimpleContext<CompilationDetailsState>
                // Both loading flags are cleared, and superShowcase is copied from the view
                // model's params, not kept from the current state.
                return context.state.copy(
                    isRefreshing = false,
                    isLoading = null,
                    superShowcase = viewModel.params.superShowcase,
                )
            }
        }
        return Unit
    }
}
