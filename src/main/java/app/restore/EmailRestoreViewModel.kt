package app.restore

import androidx.lifecycle.ViewModel
import app.navigation2.NavCommand
import email.restore.RestoreEmailState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/** Step 1 of restoring the password (email/restore): the e-mail the token goes to. */
class EmailRestoreViewModel : ViewModel(), ContainerHost<RestoreEmailState, NavCommand> {
    override val container: Container<RestoreEmailState, NavCommand> = container(RestoreEmailState("", false, null))
}
