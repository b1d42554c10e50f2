/*
 * Exposes a SharedFlow of Boolean values that any number of collectors can observe.
 */
package ru.telvolin.analytics.sdk;

public interface FlowProvider {
    kotlinx.coroutines.flow.SharedFlow<Boolean> getFlow();
}
