package ru.telvolin.analytics.sdk;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager whose server checks go by a hostname set before the handshake.
 */
public interface HostnameTrustManager extends X509TrustManager {
    /**
     * Sets the server hostname for later checks on this thread.
     */
    void setServerHostname(String serverHostname);
}
