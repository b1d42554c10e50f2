/*
 * Holds the latest UtilityServiceConfiguration and the list of ConfigRequestSenders that register
 * creates; register builds a sender from the given executor, app info and throttle state and
 * appends it.
 */
package app.metrica.throttle;

import app.info.AppInfo;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.ArrayList;

public final class ConfigRegistry {
    public UtilityServiceConfiguration config;
    public final ArrayList listeners = new ArrayList();

    /**
     * Synchronized on this object, the same lock UtilityConfigHolder.updateConfig holds while
     * copying listeners, so a sender is never added mid-copy.
     */
    public final synchronized ConfigRequestSender register(ICommonExecutor commonExecutor, AppInfo appInfo, ThrottleState throttleState) {
        ConfigRequestSender configRequestSender;
        configRequestSender = new ConfigRequestSender(commonExecutor, appInfo, throttleState);
        this.listeners.add(configRequestSender);
        return configRequestSender;
    }
}
