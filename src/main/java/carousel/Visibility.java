/*
 * Three visibility constants: visible, invisible and gone.
 */
package carousel;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
