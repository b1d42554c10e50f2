/*
 * Base activity that lazily creates a Hilt ActivityComponentManager, routes view-model creation
 * and saved state through it, and turns activity results into background recovery coroutines. The
 * dependency fields are public and are read by the coroutine functions the launch methods start.
 * pendingResults works as a stack: onActivityResult looks only at its last entry and pops it only
 * in the Standard case. Request code 1 is handled by entry kind and resultCode; request code 2
 * acts only on a cancelled result.
 */
package app.install.recovery;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.content.ContentRepositoryFacade;
import app.install.UpdateCheckHelper;
import app.installer.InstallerHelper;

import store.domain.Scheduler;
import store.domain.UpdateAppAction;
import store.domain.Store;
import store.domain.SyncAppStatusAction;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import metrica.MetricaEventSender;
import model.ResultKind;
import results.PendingResult;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager componentHolder;
    // Named as the recovery functions (syncNextApp, clearInstallData, ...) read them.
    public SyncAppStatusAction syncApp;
    public MetricaEventSender sendMetricaEvent;
    public ContentRepositoryFacade sendMetricaStatisticsEvent;
    public Store clearApkFiles;
    public UpdateCheckHelper clearAllNotifications;
    public UpdateAppAction updateAppAction;
    public InstallerHelper cancelInstallWorkerInteractor;
    public Scheduler fetchUpdates;
    /**
     * The lock guards only the creation of componentHolder; reads after that go through the
     * volatile field.
     */
    public final Object lock = new Object();
    public final int requestCode = 1;
    public final int paymentRequestCode = 2;
    /**
     * Holds PendingResult entries; nothing here adds to it, and only the Standard branch of
     * onActivityResult removes from it.
     */
    public final ArrayList pendingResults = new ArrayList();

    public BaseActivity() {
        // Registered in the constructor so the injection runs before onCreate (ActivityInjector's
        // kind 1 body: onContentReady).
        addOnContextAvailableListener(context -> onContentReady());
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager componentHolder = getComponentManager();
        return componentHolder.generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field plus the lock ensure only one ActivityComponentManager
        // is ever created, even when several threads call this at once.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    public abstract void onContentReady();

    /**
     * These flows launch in the global scope rather than the lifecycle scope, so they keep
     * running after the activity is destroyed.
     */
    public void launchPrimaryFlow() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SyncNextAppCoroutineKt.syncNextApp(this, continuation));
    }

    public void launchSecondaryFlow() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ProcessPendingAppsCoroutineKt.processPendingApps(this, continuation));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory so view models are created through Hilt for this
        // activity.
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    public final void launchFallbackFlow() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ClearInstallDataCoroutineKt.clearInstallData(this, continuation));
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        ArrayList arrayList = this.pendingResults;
        // lastOrNull yields null for an empty list, and each branch below handles that case
        // separately.
        PendingResult pendingResult = (PendingResult) CollectionsKt.lastOrNull(arrayList);
        boolean handled = false;
        if (code == this.requestCode) {
            // With request code 1 and no pending entry, the result is ignored.
            if (pendingResult == null) {
                return;
            }
            ResultKind resultKind = pendingResult.kind;
            Object valueOf = ResultKind.Standard;
            // Example: a Standard entry for package "p" leads to cancelInstallWork(this, "p"), the
            // entry is popped and the method returns. For any other kind, resultCode -1
            // (RESULT_OK) starts the primary flow and any other code starts the secondary flow,
            // and the entry stays in the list.
            if (resultKind == valueOf) {
                String str = pendingResult.request.getPackageName();
                CancelInstallWorkCoroutineKt.cancelInstallWork(this, str);
                if (!arrayList.isEmpty()) {
                    CollectionsKt.removeLast(arrayList);
                }
                handled = true;
            } else if (resultCode == -1) {
                launchPrimaryFlow();
            } else {
                launchSecondaryFlow();
            }
            if (handled) {
                return;
            }
        } else {
            // Only a cancelled payment result (resultCode 0) is acted on; any other result for
            // code 2, and any unknown request code, does nothing.
            if (code == this.paymentRequestCode && resultCode == 0) {
                if (pendingResult == null) {
                    launchFallbackFlow();
                    return;
                } else {
                    // This branch uses the lifecycle scope, so the update is cancelled when the
                    // activity is destroyed, unlike the global-scope flows.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateAppStateCoroutineKt.updateAppState(this, pendingResult, continuation));
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is a GeneratedComponentManager;
        // otherwise stateHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
            this.stateHolder = stateHolder;
            // Extras are supplied only while the holder reports itself invalid, so a valid holder
            // keeps the extras it already has.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        // stateHolder is null when onCreate skipped the Hilt setup.
        if (holder != null) {
            holder.clear();
        }
    }
}
