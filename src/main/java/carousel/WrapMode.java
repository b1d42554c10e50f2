/*
 * Two wrapping constants: no wrap or wrap.
 */
package carousel;

public enum WrapMode {
    NO_WRAP,
    WRAP
}
