package market.ruplay.store.views.compilations;

import compilationsdata.CompilationsRepository;

import appdata.AppRepository;

import tracking.InstallTracker;

import uistate.UiStateFlow;
import uistate.UiStateOwner;

import uistateflow.MutableUiStateFlow;

import androidx.lifecycle.ViewModel;

import uistatefactory.ViewModelStateFlows;

import appinfo.EmptyAppInfo;

import compilationsstate.CompilationsLoadBlock;
import compilationsstate.CompilationsState;

public final class CompilationsScreenViewModel extends ViewModel implements UiStateOwner {
    public final CompilationsRepository compilationsRepository;
    public final MutableUiStateFlow state;

    /**
     * analyticsClient and appRepository are accepted but never stored or used here.
     */
    public CompilationsScreenViewModel(CompilationsRepository compilationsRepository, InstallTracker analyticsClient, AppRepository appRepository) {
        this.compilationsRepository = compilationsRepository;
        // The initial state has the first flag set and an EmptyAppInfo placeholder, and
        // CompilationsLoadBlock is handed to the state factory so loading is tied to this flow's
        // creation.
        this.state = ViewModelStateFlows.create$default(this, new CompilationsState(true, false, false, false, EmptyAppInfo.INSTANCE, null, false), new CompilationsLoadBlock(this, null), 2);
    }

    @Override
    public final UiStateFlow getState() {
        return this.state;
    }
}
