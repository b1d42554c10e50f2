/*
 * Holds the state of the installs screen and starts package work for it. The constructor checks
 * and stores its collaborators, then builds a UI state flow from an initializer and a state
 * function that both receive this view model. The flow is exposed through getUiState. The statuses
 * treated as active and the initial actions are fixed at construction. handlePackage hands a
 * package name to a launched action that also receives this view model.
 */
package market.ruplay.store.views.installs;

import androidx.lifecycle.ViewModel;

import checks.ParameterChecks;

import helpers.CommonFunctions;

import installsactions.HandlePackageAction;
import installsactions.InstallsStateFunction;
import installsactions.InstallsUiStateInitializer;

import installstatus.InitialAction;
import installstatus.InstallStatus;

import java.util.List;

import metrica.SendMetricaEventUseCase;

import ownpackage.GetOwnPackageNameUseCase;

import settings.Settings;

import uistate.UiState;
import uistate.UiStateHolder;

import uistateflow.UiStateFlow;

import updates.CountUpdatesUseCase;
import updates.GetUpdatesUseCase;

import updatesource.UpdateSource;

import viewmodelstate.ViewModelStates;

public final class InstallsViewModel extends ViewModel implements UiStateHolder {
    public final List activeStatuses;
    public final CountUpdatesUseCase countUpdates;
    public final UiStateFlow uiState;
    public final GetUpdatesUseCase getUpdates;
    public final GetOwnPackageNameUseCase getOwnPackageName;
    public final List initialActions;
    public final SendMetricaEventUseCase sendMetricaEvent;
    public final Settings settings;
    public final UpdateSource updateSource;

    public InstallsViewModel(SendMetricaEventUseCase sendMetricaEvent, GetUpdatesUseCase getUpdates, UpdateSource updateSource, CountUpdatesUseCase countUpdates, Settings settings, GetOwnPackageNameUseCase getOwnPackageName) {
        super();
        // Only four collaborators are checked here; updateSource and settings are stored even when
        // null.
        ParameterChecks.requireParameter(sendMetricaEvent, "sendMetricaEvent");
        ParameterChecks.requireParameter(getUpdates, "getUpdates");
        ParameterChecks.requireParameter(countUpdates, "countUpdates");
        ParameterChecks.requireParameter(getOwnPackageName, "getOwnPackageName");
        this.sendMetricaEvent = sendMetricaEvent;
        this.getUpdates = getUpdates;
        this.updateSource = updateSource;
        this.countUpdates = countUpdates;
        this.settings = settings;
        this.getOwnPackageName = getOwnPackageName;
        // The state function receives this view model, so it can reach the collaborators assigned
        // above. getUiState returns this same flow object.
        this.uiState = (UiStateFlow) ViewModelStates.createState(this, new InstallsUiStateInitializer(), new InstallsStateFunction(this, 1), 2);
        // Exactly two statuses count as active here: HasUpdate and ReadyToUpdate.
        this.activeStatuses = CommonFunctions.listOfValues(new InstallStatus[]{InstallStatus.HasUpdate, InstallStatus.ReadyToUpdate});
        // A one-element list whose only entry is NoAction.
        this.initialActions = CommonFunctions.listOfValue(InitialAction.NoAction);
    }

    @Override
    public final UiState getUiState() {
        return this.uiState;
    }

    public final void handlePackage(String packageName) {
        // A missing package name is rejected before anything is launched.
        ParameterChecks.requireParameter(packageName, "packageName");
        // Returns without waiting, because the work runs in the launched HandlePackageAction.
        CommonFunctions.launch(this, new HandlePackageAction(this, packageName, null));
    }
}
