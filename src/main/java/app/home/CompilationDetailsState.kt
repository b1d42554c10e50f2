/*
 * Holds the compilation screen's state and, as a TaskCallback, folds a task outcome into it. A
 * non-null TaskState ends both refreshing and loading and is stored as the failure.
 */
package app.home

import app.models.AppWithStatus
import app.models.AppsSuperShowcase
import app.models.CompilationDetails
import app.models.TaskCallback
import app.models.TaskState
import app.models.AppCardModel

data class CompilationDetailsState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val compilation: CompilationDetails?,
    val superShowcase: AppsSuperShowcase?,
    val showcaseApps: List<AppCardModel>?,
    val apkCorrupted: Any? = null,
    val installingApp: AppWithStatus?,
    val showLoginRequiredForBuyingApp: Boolean,
    val showEmailRequiredForBuyingApp: Boolean,
    val failure: TaskState?,
) : TaskCallback {
    override fun onTask(state: TaskState?): CompilationDetailsState {
        return if (state != null) {
            this.copy(isRefreshing = false, isLoading = false, failure = state)
        } else {
            // A null state only clears the failure, and the loading flags keep their values.
            this.copy(failure = null)
        }
    }
}
