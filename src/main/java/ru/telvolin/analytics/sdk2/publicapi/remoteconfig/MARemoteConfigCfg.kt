package ru.telvolin.analytics.sdk2.publicapi.remoteconfig

import ru.telvolin.analytics.sdk2.RemoteConfigDefaults

/** Remote config settings */
class MARemoteConfigCfg(
    val remoteConfigFetchInterval: Long = RemoteConfigDefaults.Fetch.fetchInterval,
)
