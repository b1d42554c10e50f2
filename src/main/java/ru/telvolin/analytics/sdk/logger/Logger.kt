/*
 * Forms a static entry point for logging. Each call is forwarded to the replaceable delegate only
 * when the numeric level of logLevel is at or below the level for that call's severity. Both
 * fields are mutable and shared process-wide, so a new delegate or level applies to every later
 * call. The checks use the sdk2 LogLevel, not the type the delegate declares.
 */
package ru.telvolin.analytics.sdk.logger

import ru.telvolin.analytics.sdk2.logger.LogLevel as LogLevel2

class Logger {

    companion object {

        var logLevel: LogLevel2 = LogLevel2.OFF
        var delegate: LoggerDelegate = DefaultLoggerDelegate()

        @JvmStatic
        fun d(tag: String, msg: String, vararg args: Any?) {
            // With logLevel set to DEBUG, the levels are equal and the call goes through. Setting
            // logLevel to a higher level than DEBUG suppresses it.
            if (logLevel.level <= LogLevel2.DEBUG.level) {
                delegate.d(tag, msg, *args)
            }
        }

        @JvmStatic
        fun e(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel2.ERROR.level) {
                delegate.e(tag, msg, *args)
            }
        }

        @JvmStatic
        fun e(
            tag: String,
            msg: String,
            e: Throwable? = null
        ) {
            if (logLevel.level <= LogLevel2.ERROR.level) {
                delegate.e(tag, msg, e)
            }
        }

        @JvmStatic
        fun v(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel2.VERBOSE.level) {
                delegate.v(tag, msg, *args)
            }
        }

        @JvmStatic
        fun w(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel2.WARNING.level) {
                delegate.w(tag, msg, *args)
            }
        }
    }
}
