/*
 * Holds the compilations screen state in an Orbit container whose host is this view model. The
 * constructor gives the container a fixed initial CompilationsState and CompilationsLoadBlock as
 * its creation handler. The screen reads and drives that state through getContainer, which the
 * ContainerHost contract requires.
 */
package market.ruplay.store.views.compilations;

import store.compilations.CompilationApi;

import app.repository.AppRepository;

import app.install.PlatformWorkerHelper;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.Container;
import org.orbitmvi.orbit.ContainerHost;
import org.orbitmvi.orbit.viewmodel.ViewModelContainerKt;

import compilationsstate.CompilationsLoadBlock;
import compilationsstate.CompilationsState;

public final class CompilationsScreenViewModel extends ViewModel implements ContainerHost<CompilationsState, Object> {
    public final CompilationApi compilationsRepository;
    public final Container<CompilationsState, Object> state;

    /**
     * compilationsRepository is assigned before the container is built because
     * CompilationsLoadBlock is constructed with this; a field set afterwards would still be null
     * if the block read it.
     */
    public CompilationsScreenViewModel(CompilationApi compilationsRepository, PlatformWorkerHelper analyticsClient, AppRepository appRepository) {
        this.compilationsRepository = compilationsRepository;
        // The initial state has the first flag set and no compilations yet, and
        // CompilationsLoadBlock is handed to the container so loading is tied to its
        // creation.
        this.state = ViewModelContainerKt.container(this, new CompilationsState(true, false, false, false, CollectionsKt.emptyList(), null, false), (Function2) new CompilationsLoadBlock(this));
    }

    @Override
    public final Container<CompilationsState, Object> getContainer() {
        // The same container is returned on each call, so every intent and subscriber shares one
        // state.
        return this.state;
    }
}
