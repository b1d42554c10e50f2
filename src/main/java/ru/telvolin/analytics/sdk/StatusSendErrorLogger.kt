/*
 * Names the callback type for status-send errors, and provides a singleton that logs each such
 * error under NETWORK.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

typealias ErrorStatusSendDataFunc = (Throwable) -> Unit

private object StatusSendErrorLogger : ErrorStatusSendDataFunc {
    override fun invoke(ex: Throwable) {
        Logger.v("NETWORK", "Status send data error:$ex")
    }
}
