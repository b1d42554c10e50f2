/*
 * Defines the sink that Logger forwards to. One e overload takes a Throwable in place of extra
 * arguments.
 */
package ru.telvolin.analytics.sdk.logger

interface LoggerDelegate {
    var logLevel: LogLevel

    fun d(tag: String, msg: String, vararg args: Any?)
    fun e(tag: String, msg: String, vararg args: Any?)
    fun e(tag: String, msg: String, e: Throwable? = null)
    fun v(tag: String, msg: String, vararg args: Any?)
    fun w(tag: String, msg: String, vararg args: Any?)

}
