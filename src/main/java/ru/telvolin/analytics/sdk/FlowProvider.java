package ru.telvolin.analytics.sdk;

/**
 * Supplies a single flow.
 */
public interface FlowProvider {
    Fc.h0_2 getFlow();
}
