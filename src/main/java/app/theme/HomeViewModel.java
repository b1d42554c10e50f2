/*
 * An Orbit view model whose container state starts from a ThemeMode read synchronously during
 * construction. The constructor blocks in runBlocking on ThemeLoadAction, wraps the result in
 * ThemeState and creates the container. Only then does it launch ThemeFlowCollector as an intent;
 * intent reaches the container through getContainer, so uiState must be assigned first.
 */
package app.theme;

import androidx.lifecycle.ViewModel;

import app.settings.AppSettings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import options.ThemeMode;

import org.orbitmvi.orbit.Container;
import org.orbitmvi.orbit.ContainerHost;
import org.orbitmvi.orbit.syntax.simple.SimpleSyntaxKt;
import org.orbitmvi.orbit.viewmodel.ViewModelContainerKt;

public final class HomeViewModel extends ViewModel implements ContainerHost<ThemeState, Object> {
    public final AppSettings preferences;
    public final AppSettings repository;
    public final Container<ThemeState, Object> uiState;

    public HomeViewModel(AppSettings userPreferences, AppSettings settingsHolder) throws InterruptedException {
        this.preferences = userPreferences;
        this.repository = settingsHolder;
        // runBlocking holds the constructing thread until ThemeLoadAction completes; the declared
        // InterruptedException comes from this wait.
        ThemeMode initialEvent = (ThemeMode) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new ThemeLoadAction(this));
        this.uiState = ViewModelContainerKt.container(this, new ThemeState(initialEvent), null);
        SimpleSyntaxKt.intent(this, (Function2) new ThemeFlowCollector(this));
    }

    @Override // org.orbitmvi.orbit.ContainerHost
    public final Container<ThemeState, Object> getContainer() {
        return this.uiState;
    }
}
