/*
 * Builds, once at class initialization, a map from four string keys to raw resource ids taken from
 * AppResources.raw. Because the ids are boxed at that moment, later changes to those non-final
 * fields do not reach the map. Lookups must use the key strings given here, which differ from some
 * field names.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class CertificateResources {

    public static final Map<String, Integer> certificates;

    static {
        Integer winCa = AppResources.raw.winca;
        Pair<String, Integer> winCaPair = new Pair<>("winCA", winCa);
        Integer mtsRoot = AppResources.raw.class2root;
        Pair<String, Integer> mtsRootPair = new Pair<>("mtsRoot", mtsRoot);
        Integer gosu = AppResources.raw.gosu;
        Pair<String, Integer> gosuPair = new Pair<>("gosu", gosu);
        Integer tls = AppResources.raw.tls_external;
        Pair<String, Integer> tlsPair = new Pair<>("tls", tls);
        // mapOf keeps the pairs in the order given; a repeated key would keep only its last value.
        certificates = MapsKt.mapOf(winCaPair, mtsRootPair, gosuPair, tlsPair);
    }

}
