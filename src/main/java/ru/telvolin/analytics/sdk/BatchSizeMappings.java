/*
 * Builds, once at class load, a table that turns a BatchSize ordinal into a fixed case number:
 * SINGLE 1, BASIC 2, LARGE 3.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.network.model.BatchSize;

public final class BatchSizeMappings {
    public static final int[] $SwitchMap$ru$mts$analytics$sdk$network$model$BatchSize;

    static {
        int[] mapping = new int[BatchSize.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            mapping[BatchSize.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BatchSize.BASIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BatchSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$analytics$sdk$network$model$BatchSize = mapping;
    }
}
