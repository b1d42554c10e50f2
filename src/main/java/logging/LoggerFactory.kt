/*
 * Creates tag-bound loggers whose lambdas build text only when logged; debug also needs the tag's
 * DEBUG level enabled.
 */
package logging

/** Makes the payment flow's loggers, one per tag; they write to the Android log. */
class LoggerFactory {
    fun createLogger(tag: String) = Logger(tag)
}

class Logger(val tag: String) {
    fun d(message: () -> String) { if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) android.util.Log.d(tag, message()) }
    fun e(message: () -> String) { android.util.Log.e(tag, message()) }
}
