package ru.telvolin.analytics.sdk;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that also accepts added pins.
 */
public interface PinnedTrustManager2 extends X509TrustManager {
    /**
     * Registers one more pin string for later checks.
     */
    void addPin(String pin);
}
