/*
 * Outcome of a remote config request: success, failure carrying its error, or throttled.
 */
package ru.telvolin.analytics.sdk2.publicapi.remoteconfig

sealed interface MARemoteConfigResult {
    class Success : MARemoteConfigResult
    class Failure(val error: Throwable) : MARemoteConfigResult
    class Throttle : MARemoteConfigResult
}
