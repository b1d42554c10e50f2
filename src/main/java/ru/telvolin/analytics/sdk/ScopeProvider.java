package ru.telvolin.analytics.sdk;

/**
 * Supplies the coroutine scope for background work.
 */
public interface ScopeProvider {

    Fc.i_2 getScope();

}
