/*
 * Backs the theme screen with an Android ViewModel. The constructor builds a state container
 * around a ThemeState fed by a flow from ThemeObserveBlock, then launches ThemeLoadBlock in the
 * view model's coroutine scope, and getUiState exposes that container.
 */
package market.ruplay.store.views.theme;

import androidx.lifecycle.ViewModel;

import coroutines.ViewModelCoroutineKt;

import themestate.ThemeLoadBlock;
import themestate.ThemeObserveBlock;
import themestate.ThemeState;

import repository.ThemeRepository;

import flowutils.CoroutineFlowUtils;

import container.ThemeUiState;
import container.UiStateProvider;

import containerimpl.ThemeUiStateFlow;

import stateflow.StateInUtils;

import flows.ValueFlow;

public final class ThemeViewModel extends ViewModel implements UiStateProvider {
    public final ThemeRepository repository;
    public final ThemeUiStateFlow uiState;

    public ThemeViewModel(ThemeRepository repository) {
        this.repository = repository;
        // The cast requires createContainer to return a ThemeUiStateFlow, otherwise construction
        // throws ClassCastException.
        uiState = (ThemeUiStateFlow) StateInUtils.createContainer(this, new ThemeState((ValueFlow) CoroutineFlowUtils.fromBlock(new ThemeObserveBlock(this, null))), null, 6);
        // The launch comes after uiState is assigned, so the block, which receives this, always
        // finds the field set.
        ViewModelCoroutineKt.launch(this, new ThemeLoadBlock(this, null));
    }

    @Override
    public final ThemeUiState getUiState() {
        return uiState;
    }
}
