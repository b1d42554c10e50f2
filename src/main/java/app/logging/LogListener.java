package app.logging;

/**
 * A receiver of log output: either a message with its LogLevel3 category, or a throwable.
 */
public interface LogListener {

    void log(String str, LogLevel3 logLevel);

    void log(Throwable th);
}
