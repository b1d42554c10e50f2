/*
 * Exposes a kotlinx Flow of unspecified element type through getScope.
 */
package ru.telvolin.analytics.sdk;

public interface ScopeProvider {

    kotlinx.coroutines.flow.Flow<?> getScope();

}
