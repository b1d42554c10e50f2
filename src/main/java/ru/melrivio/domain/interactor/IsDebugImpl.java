/*
 * Answers IsDebug from the BuildConfig.DEBUG constant, fixed when the app is built.
 */
package ru.melrivio.domain.interactor;

import ru.melrivio.BuildConfig;

public final class IsDebugImpl implements IsDebug {

    @Override
    public boolean exec() {
        return BuildConfig.DEBUG;
    }

}
