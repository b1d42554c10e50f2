/*
 * Builds, once at class load, a table that turns an IdleTimeout ordinal into a case number: SMALL
 * 1, MEDIUM 2, HIGH 3; any other constant maps to 0.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout;

public final class IdleTimeoutMappings {
    public static final int[] $SwitchMap$ru$mts$analytics$sdk$emitter$model$IdleTimeout;

    static {
        int[] mapping = new int[IdleTimeout.values().length];
        // A missing constant's NoSuchFieldError is swallowed.
        try {
            mapping[IdleTimeout.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IdleTimeout.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IdleTimeout.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$analytics$sdk$emitter$model$IdleTimeout = mapping;
    }
}
