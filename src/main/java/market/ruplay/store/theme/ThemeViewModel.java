/*
 * Holds the app theme as UI state. The constructor first blocks on the io dispatcher while
 * ThemeLoadBlock produces the starting ThemeSettings, which are wrapped in ThemeState to seed the
 * flow. It then launches ThemeCollectBlock in the view model's scope. Both blocks receive this
 * instance.
 */
package market.ruplay.store.theme;

import themesettings.ThemeSettings;

import blocking.BlockingRunner;

import installqueue.InstallQueueSource;

import uistate.UiStateFlow;
import uistate.UiStateOwner;

import uistateflow.MutableUiStateFlow;

import androidx.lifecycle.ViewModel;

import themestate.ThemeCollectBlock;
import themestate.ThemeLoadBlock;
import themestate.ThemeState;

import scopes.ViewModelScopes;

import uistatefactory.ViewModelStateFlows;

import dispatchers.AppDispatchers;

public final class ThemeViewModel extends ViewModel implements UiStateOwner {
    public final MutableUiStateFlow state;
    public final InstallQueueSource systemThemeProvider;
    public final InstallQueueSource themePreferences;

    public ThemeViewModel(InstallQueueSource themePreferences, InstallQueueSource systemThemeProvider) {
        // Both sources are assigned before either block is created, because the blocks get this
        // during construction and any field assigned later would still be null for them.
        this.themePreferences = themePreferences;
        this.systemThemeProvider = systemThemeProvider;
        // The initial theme is loaded synchronously so the state starts with it.
        this.state = ViewModelStateFlows.create$default(this, new ThemeState((ThemeSettings) BlockingRunner.runBlocking(AppDispatchers.io, new ThemeLoadBlock(this, null))), null, 6);
        // This runs only after state is assigned, so the launched block finds the flow already set
        // and needs no call from the UI to start.
        ViewModelScopes.launchInScope(this, new ThemeCollectBlock(this, null));
    }

    @Override
    public final UiStateFlow getState() {
        return this.state;
    }
}
