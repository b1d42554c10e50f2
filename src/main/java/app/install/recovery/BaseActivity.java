package app.install.recovery;

import app.coroutine.state.BuildersKt;
import app.coroutine.state.DispatcherHolder;
import app.coroutine.state.Timestamp;
import app.collections2.CollectionsKt;
import app.collections2.ListHelper;
import app.content.ContentRepositoryFacade;
import app.install.UpdateCheckHelper;
import app.installer.InstallerHelper;

import store.domain.Mapper;
import store.domain.Scheduler;
import store.domain.Store;
import store.domain.SyncAppStatus;

import activity.StoreOwner;
import components.SourceProvider;
import holders.ComponentHolder;
import metrica.MetricaEventSender;
import model.ResultKind;
import results.GeneratedComponentManager;
import results.PendingResult;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.f0_2;

import io.ktor.utils.io.s_2;

import java.util.ArrayList;

public abstract class BaseActivity extends StoreOwner implements GeneratedComponentManager, SourceProvider {
    public androidx.compose.foundation.lazy.layout.n_2 stateHolder;
    public volatile ComponentHolder componentHolder;
    public SyncAppStatus navigator;
    public MetricaEventSender router;
    public ContentRepositoryFacade analytics;
    public Store repository;
    public UpdateCheckHelper presenter;
    public Mapper settingsStore;
    public InstallerHelper logger;
    public Scheduler preferences;
    public final Object lock = new Object();
    public final int requestCode = 1;
    public final int paymentRequestCode = 2;
    public final ArrayList pendingResults = new ArrayList();

    public BaseActivity() {
        // Registered in the constructor so the injection runs before onCreate, using kind 1, which
        // routes dispatch to onContentReady.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final Object getComponent() {
        ComponentHolder componentHolder = getComponentManager();
        return componentHolder.component();
    }

    public final ComponentHolder getComponentManager() {
        // Double-checked locking: the volatile field plus the lock ensure only one ComponentHolder
        // is ever created, even when several threads call this at once.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this, 0);
                }
            }
        }
        return this.componentHolder;
    }

    public abstract void onContentReady();

    /**
     * These flows launch in the Timestamp scope rather than the lifecycle scope, so they keep
     * running after the activity is destroyed.
     */
    public void launchPrimaryFlow() {
        BuildersKt.launch(Timestamp.INSTANCE, DispatcherHolder.background, null, new SyncNextAppCoroutine(this, null), 2);
    }

    public void launchSecondaryFlow() {
        BuildersKt.launch(Timestamp.INSTANCE, DispatcherHolder.background, null, new ProcessPendingAppsCoroutine(this, null), 2);
    }

    @Override
    public final f0_2 getDefaultViewModelProviderFactory() {
        return s_2.l(this, super.getDefaultViewModelProviderFactory());
    }

    public final void launchFallbackFlow() {
        BuildersKt.launch(Timestamp.INSTANCE, DispatcherHolder.background, null, new ClearInstallDataCoroutine(this, null), 2);
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        ArrayList arrayList = this.pendingResults;
        // Only the most recent pending result is inspected, and it is removed only in the Standard
        // branch.
        PendingResult pendingResult = (PendingResult) CollectionsKt.lastOrNull(arrayList);
        boolean handled = false;
        // For requestCode with no pending result, nothing happens at all.
        if (code == this.requestCode) {
            if (pendingResult == null) {
                return;
            }
            ResultKind resultKind = pendingResult.kind;
            Object valueOf = ResultKind.Standard;
            // A Standard result cancels install work for its package whatever resultCode is, then
            // removes that entry from the list.
            if (resultKind == valueOf) {
                String str = pendingResult.request.packageName;
                BuildersKt.launch(Y_2.h(this), null, null, new CancelInstallWorkCoroutine(this, str, null), 3);
                if (!arrayList.isEmpty()) {
                    ListHelper.removeLast(arrayList);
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
            // Only a cancelled payment result (resultCode 0) is acted on; every other code or
            // combination is ignored.
            if (code == this.paymentRequestCode && resultCode == 0) {
                if (pendingResult == null) {
                    launchFallbackFlow();
                    return;
                } else {
                    BuildersKt.launch(Y_2.h(this), DispatcherHolder.background, null, new UpdateAppStateCoroutine(this, pendingResult, null), 2);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The state holder is wired up only when the application provides components; otherwise
        // stateHolder stays null.
        if (getApplication() instanceof SourceProvider) {
            androidx.compose.foundation.lazy.layout.n_2 stateHolder = getComponentManager().getStateHolder();
            this.stateHolder = stateHolder;
            // Default creation extras are filled in only if none are set, so earlier values are
            // not overwritten.
            if (stateHolder.c == null) {
                stateHolder.c = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        androidx.compose.foundation.lazy.layout.n_2 holder = this.stateHolder;
        if (holder != null) {
            // Clearing the extras on destroy stops the holder from keeping a reference to this
            // activity's data.
            holder.c = null;
        }
    }
}
