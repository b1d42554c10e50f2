package compilationsstate

import app.models.Compilation
import app.models.TaskState

/** State of the compilations (categories) screen. */
data class CompilationsState(
    val isLoading: Boolean,
    val isRefreshingSwipe: Boolean,
    val isRefreshingInternet: Boolean,
    val fetchedFromCache: Boolean,
    val compilations: List<Compilation>,
    val failure: TaskState?,
    val scheduledShowConnectionIsBack: Boolean,
)
