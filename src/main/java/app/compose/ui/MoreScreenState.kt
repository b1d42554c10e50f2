/*
 * Immutable state for the More screen, changed only through copy; as a TaskCallback it also
 * records the last task failure.
 */
package app.compose.ui

import app.models.TaskCallback
import app.models.TaskState
import market.ruplay.store.core.ui.models.ModelState
import app.models.UserProfile

data class MoreScreenState(
    val supportMail: String,
    val isSignedIn: Boolean,
    val showLogoutDialog: Boolean,
    val userProfileState: ModelState<UserProfile>,
    val failure: TaskState?
) : TaskCallback {

    /**
     * Only failure is replaced; passing null clears it.
     */
    override fun onTask(failure: TaskState?): MoreScreenState = copy(failure = failure)

}
