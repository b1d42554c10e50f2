/*
 * Three layout constants: vertical, horizontal or overlapping children.
 */
package carousel;

public enum LayoutMode {
    VERTICAL,
    HORIZONTAL,
    OVERLAP
}
