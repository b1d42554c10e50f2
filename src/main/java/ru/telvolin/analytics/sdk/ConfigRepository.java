/*
 * Exposes the stored config and a suspending check that yields a Boolean.
 */
package ru.telvolin.analytics.sdk;

public interface ConfigRepository {
    Preference observeConfig();

    Object checkIsInstallationNew(kotlin.coroutines.Continuation<? super Boolean> continuation);
}
