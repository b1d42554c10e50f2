/*
 * Loads settings by running CodeFetchCoroutine, built from the config index and the billing auth,
 * on the dispatcher held in DispatcherHolder. load returns whatever withContext returns.
 */
package app.links;

import app.billing.auth.AppBillingAuth;

import app.coroutine.state.BuildersKt;
import app.coroutine.state.DispatcherHolder;

import serialization2.Index;

import loaders.AsyncLoader;

public final class SettingsLoader implements AsyncLoader {
    public final Index config;
    public final AppBillingAuth settingsFactory;

    public SettingsLoader(Index index, AppBillingAuth appBillingAuth) {
        this.config = index;
        this.settingsFactory = appBillingAuth;
    }

    @Override
    public final Object load() {
        return BuildersKt.withContext(DispatcherHolder.dispatcher, new CodeFetchCoroutine(this.config, this.settingsFactory));
    }
}
