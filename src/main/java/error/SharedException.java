/*
 * One exception instance, created once when the class loads and shared.
 */
package error;

public final class SharedException extends Exception {
    public static final SharedException INSTANCE;

    static {
        INSTANCE = new SharedException();
    }
}
