/*
 * Process-wide holder whose updateConfig stores a new UtilityServiceConfiguration in the lazily
 * obtained ConfigRegistry and copies its two times into the ThrottleState of each registered
 * sender.
 */
package app.metrica.throttle;

import collections.p_2;

import java.util.ArrayList;

public final class UtilityConfigHolder {
    public static volatile UtilityConfigHolder INSTANCE = new UtilityConfigHolder();
    public final DelayedStartTimer throttle = new DelayedStartTimer();
    public final p_2 stateLazy = dc.a_2.d(RegistryProvider.INSTANCE);

    public final void updateConfig(UtilityServiceConfiguration utilityServiceConfiguration) {
        ConfigRegistry configRegistry = (ConfigRegistry) this.stateLazy.getValue();
        ArrayList senders;
        // The listener list is copied under the registry lock and the loop runs on the copy, so
        // register can add senders meanwhile without a ConcurrentModificationException.
        synchronized (configRegistry) {
            configRegistry.config = utilityServiceConfiguration;
            senders = new ArrayList(configRegistry.listeners);
        }
        for (ConfigRequestSender configRequestSender : (ArrayList<ConfigRequestSender>) senders) {
            ThrottleState throttleState = configRequestSender.state;
            // initialConfigTime goes to lastUpdateTime and lastUpdateConfigTime goes to
            // lastAttemptTime, the two values requestAfter subtracts.
            throttleState.lastUpdateTime = utilityServiceConfiguration.initialConfigTime;
            throttleState.lastAttemptTime = utilityServiceConfiguration.lastUpdateConfigTime;
        }
    }
}
