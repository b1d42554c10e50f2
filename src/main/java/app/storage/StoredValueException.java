/*
 * Unchecked exception that passes both a message and a cause to its parent.
 */
package app.storage;

public final class StoredValueException extends RuntimeException {
    public StoredValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
