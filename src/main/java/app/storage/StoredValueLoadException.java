package app.storage;

public final class StoredValueLoadException extends RuntimeException {
    // Bit 1 of mask drops the message, bit 2 drops the cause.
    public StoredValueLoadException(int mask, String message, Exception cause) {
        // Example: mask 3 drops both, giving an exception with null message and null cause.
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public StoredValueLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
