package logging

/** Makes the payment flow's loggers, one per tag; they write to the Android log. */
class LoggerFactory {
    fun createLogger(tag: String) = Logger(tag)
}

class Logger(val tag: String)
