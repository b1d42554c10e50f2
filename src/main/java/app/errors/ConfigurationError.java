/*
 * Unchecked Error that carries only a message, so catch (Exception) blocks do not catch it.
 */
package app.errors;

public final class ConfigurationError extends Error {
    public ConfigurationError(String message) {
        super(message);
    }
}
