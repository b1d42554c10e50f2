/*
 * Three emitter states; only Retrying carries a value, sendRetryTime.
 */
package ru.telvolin.analytics.sdk.emitter.model

internal sealed interface EmitterState {


    object Awaiting : EmitterState

    object Sending : EmitterState

    data class Retrying(
        val sendRetryTime: Long
    ) : EmitterState


}
