package ru.telvolin.analytics.sdk2.publicapi.remoteconfig;

import android.content.Context;

import callbacks.BooleanCallback;

import java.util.Map;

import kotlin.coroutines.Continuation;

import configvalues.ConfigValues;

/**
 * Public API of MARemoteConfig class.
 *
 * @property maRemoteConfigCfg - action and expire remote config params (use SDK initialization config).
 */
@SuppressWarnings("unused")
public interface MARemoteConfig {

    /**
     * @return Active Remote config values to use in your logic.
     */
    ConfigValues getActiveConfig();

    /**
     * @return 1. Inapp defaults values or 2. Values that  were set in DB by  you from app server.
     */
    ConfigValues getDefaultConfig();

    /**
     * Method return behavior type config values.
     *
     * @return <ul>
     * <li> Always add config - flowly one by one config update, no deleting is performed. <br>
     * <li> Add missing and remove missing config (Firebase default) -  <br>
     * changes will be applied on startScreen activity start. If config fetch failed last config will reset to default. <br>
     * <li> Activate fetched config after postDelay seconds <br>
     * <li> Updating config each app session start <br>
     * <li> Use firebase config update singals to restart app and use new remote config.
     * </ul>
     */
    MARemoteConfigCfg getMaRemoteConfigCfg();

    /**
     * Method user for override Firebase remote config params and MARemoteConfigCfg params.
     */
    void setMaRemoteConfigCfg(MARemoteConfigCfg maRemoteConfigCfg);

    /**
     * Activate Remote config values to use that are set in firebase console or default x.xml file.
     * @see ru.telvolin.analytics.sdk2.publicapi.remoteconfig.MARemoteConfigResult
     */
    Object activate(Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Fetch Remote config params from firebase console or dafault XML file.
     */
    Object fetchRemoteConfigValues(Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Fetch and activate Remote config values to use that are set in firebase console or default x.xml file.
     * @see ru.telvolin.analytics.sdk2.publicapi.remoteconfig.MARemoteConfigResult
     */
    Object fetchRemoteConfigValuesAndActivate(Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Override default Remote Config values. All tags must be set from SDK initialization.
     */
    Object setDefaults(Map<String, String> configDefaultParams, Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Override default Remote Config values from x.xml file. All tags must be set from SDK initialization.
     */
    Object setDefaults(int defaultxml, Context context, Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Fetch Remote config params from firebase console or dafault XML file.
     */
    void fetchRemoteConfigValues(BooleanCallback callback);

    /**
     * Fetch and activate Remote config values to use that are set in firebase console or default x.xml file.
     * @see ru.telvolin.analytics.sdk2.publicapi.remoteconfig.MARemoteConfigResult
     */
    void fetchRemoteConfigValuesAndActivate(BooleanCallback callback);
}
