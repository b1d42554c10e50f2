package app.theme;

import app.coroutine.state.BuildersKt;

import host.ComposeScope;
import host.ScopeState;

import state.AppStateFlow;

import updates.SettingsHolder;

import prefs.Timer2;

import app.ui.adapters.DateParser;

import app.util2.AppHelpers;

import androidx.lifecycle.ViewModel;

import coroutines.Contexts;

import events.AppEvent;

public final class HomeViewModel extends ViewModel implements ComposeScope {
    public final Timer2 preferences;
    public final SettingsHolder repository;
    public final AppStateFlow uiState;

    public HomeViewModel(Timer2 userPreferences, SettingsHolder settingsHolder) {
        this.preferences = userPreferences;
        this.repository = settingsHolder;
        MutableResolver mutableResolver = new MutableResolver(this, null);
        // Blocks the constructing thread until the first event is read, so the state flow starts
        // from real data rather than a placeholder.
        AppEvent initialEvent = (AppEvent) BuildersKt.runBlocking(Contexts.EMPTY, mutableResolver);
        this.uiState = AppHelpers.lifecycleScopedFlow(this, new AppComponents(initialEvent), null, 6);
        HomeViewModelJob userPreferences2 = new HomeViewModelJob(this, null);
        // The observer job starts only after uiState is assigned, so it never sees an unset flow.
        DateParser.observe(this, userPreferences2);
    }

    @Override // host.ComposeScope
    public final ScopeState getScopeState() {
        return this.uiState;
    }
}
