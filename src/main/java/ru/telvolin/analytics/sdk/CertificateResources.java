package ru.telvolin.analytics.sdk;

import collections.k_2;

import app.collections2.D_2;

import java.util.Map;

/**
 * Maps each certificate name to its raw resource id.
 */
public final class CertificateResources {

    public static final Map<String, Integer> certificates;

    static {
        Integer winCa = AppResources.raw.winca;
        k_2 winCaPair = new k_2("winCA", winCa);
        Integer mtsRoot = AppResources.raw.class2root;
        k_2 mtsRootPair = new k_2("mtsRoot", mtsRoot);
        Integer gosu = AppResources.raw.gosu;
        k_2 gosuPair = new k_2("gosu", gosu);
        Integer tls = AppResources.raw.tls_external;
        k_2 tlsPair = new k_2("tls", tls);
        // Holds four entries; each name must stay unique or a later pair replaces an earlier one.
        certificates = D_2.a0(winCaPair, mtsRootPair, gosuPair, tlsPair);
    }

}
