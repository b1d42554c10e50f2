package app.logging;

/**
 * Three log categories, each keeping the text label passed to its constructor.
 */
public enum LogLevel3 {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String label;

    LogLevel3(String str) {
        this.label = str;
    }
}
