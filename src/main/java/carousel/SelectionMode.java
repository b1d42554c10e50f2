/*
 * Two selection constants: none or single.
 */
package carousel;

public enum SelectionMode {
    NONE,
    SINGLE
}
