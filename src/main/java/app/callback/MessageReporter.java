/*
 * Contract for a named sink that accepts error, info and warning messages.
 */
package app.callback;

public interface MessageReporter {
	String getName();

	void logError(String message);

	void logInfo(String message);

	void logWarning(String message);
}
