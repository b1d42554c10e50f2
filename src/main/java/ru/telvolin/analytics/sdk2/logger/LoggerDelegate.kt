/*
 * Defines the output side that Logger forwards to: one method per level, plus an error variant
 * carrying a Throwable that defaults to null.
 */
package ru.telvolin.analytics.sdk2.logger

/**
 * Interface for Logger delegate
 */
internal interface LoggerDelegate {

    fun v(tag: String, msg: String, vararg args: Any)

    fun d(tag: String, msg: String, vararg args: Any)

    fun w(tag: String, msg: String, vararg args: Any)

    fun e(tag: String, msg: String, vararg args: Any)

    fun e(tag: String, msg: String,  e: Throwable? = null)

}
