/*
 * Looks up CounterFlag values by name or by request and event; save stores an SdkConfig.
 */
package ru.telvolin.analytics.sdk;

public interface FlagRepository {
    CounterFlag getFlag(String name);

    CounterFlag getFlagFor(Request request, String event);

    void save(SdkConfig configuration);
}
