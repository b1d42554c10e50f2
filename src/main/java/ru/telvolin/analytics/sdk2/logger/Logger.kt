/*
 * Filters log calls by one global threshold before passing them to a replaceable delegate, which
 * by default writes to Android's Log. Each method compares the numeric level of the configured
 * logLevel with that of its own level and forwards only when the configured one is not higher;
 * logLevel and delegate are shared vars read on every call.
 */
package ru.telvolin.analytics.sdk2.logger

/**
 * Утилитный класс для вывода сообщений в консоль
 *
 * @property logLevel задаётся [LogLevel], по умоляанию - отключено [LogLevel.OFF]
 */
internal object Logger {

    var logLevel = LogLevel.OFF

    var delegate: LoggerDelegate = DefaultLoggerDelegate()

    @JvmStatic
    fun v(tag: String, msg: String, vararg args: Any) {
        if (logLevel.level <= LogLevel.VERBOSE.level) {
            // The named argument args = args hands the received array on as the delegate's vararg.
            delegate.v(tag, msg, args = args)
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String, vararg args: Any) {
        if (logLevel.level <= LogLevel.DEBUG.level) {
            delegate.d(tag, msg, args = args)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String, vararg args: Any) {
        if (logLevel.level <= LogLevel.WARNING.level) {
            delegate.w(tag, msg, args = args)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String, vararg args: Any) {
        if (logLevel.level <= LogLevel.ERROR.level) {
            delegate.e(tag, msg, args = args)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String, e: Throwable? = null) {
        if (logLevel.level <= LogLevel.ERROR.level) {
            delegate.e(tag, msg, e = e)
        }
    }

}
