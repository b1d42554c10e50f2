package com.pelrefen.feature.login.screens.restore;

import androidx.lifecycle.ViewModel;

import app.navigation2.NavCommand;

import email.restore.RestoreEmailState;

import org.orbitmvi.orbit.Container;
import org.orbitmvi.orbit.ContainerHost;
import org.orbitmvi.orbit.viewmodel.ViewModelContainerKt;

/**
 * Restore-by-email screen (step 1 of restoring the password, email/restore) with no injected
 * dependencies: an Orbit container whose intents live as long as the view model.
 */
public final class RestoreEmailViewModel extends ViewModel implements ContainerHost<RestoreEmailState, NavCommand> {
    public final Container<RestoreEmailState, NavCommand> state;

    public RestoreEmailViewModel() {
        // Starts with an empty email string, the flag false and nothing pending.
        RestoreEmailState restoreEmailState = new RestoreEmailState("", false, null);
        this.state = ViewModelContainerKt.container(this, restoreEmailState, null);
    }

    @Override // org.orbitmvi.orbit.ContainerHost
    public final Container<RestoreEmailState, NavCommand> getContainer() {
        return this.state;
    }
}
