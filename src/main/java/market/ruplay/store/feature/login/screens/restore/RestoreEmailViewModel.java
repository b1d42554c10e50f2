/*
 * Keeps the restore-email screen's UI state in one mutable flow, built when the view model is
 * created and returned by getState.
 */
package market.ruplay.store.feature.login.screens.restore;

import uistate.UiStateFlow;
import uistate.UiStateOwner;

import uistateflow.MutableUiStateFlow;

import androidx.lifecycle.ViewModel;

import loginrestore.RestoreEmailState;

import uistatefactory.ViewModelStateFlows;

public final class RestoreEmailViewModel extends ViewModel implements UiStateOwner {
    /**
     * The flow is public and mutable, so outside code can update it, and getState hands out this
     * same instance.
     */
    public final MutableUiStateFlow state = ViewModelStateFlows.create$default(this, new RestoreEmailState("", false, null), null, 6);

    @Override
    public final UiStateFlow getState() {
        return this.state;
    }
}
