/*
 * Holds the immutable installs screen state; onTask replaces only failure, and StateReducer writes
 * countUpdates and selectedTabIndex as copies.
 */
package installs.ui

import app.models.TaskCallback
import app.models.TaskState

data class InstallsState(
    val selectedTabIndex: Int,
    val countUpdates: Int,
    val hasUpdateApps: List<Any>,
    val failure: TaskState?
) : TaskCallback {
    override fun onTask(task: TaskState?): InstallsState = copy(failure = task)
}
