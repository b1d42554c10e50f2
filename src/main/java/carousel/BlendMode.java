/*
 * Six blend mode constants, from source compositing to darken, lighten, multiply and screen.
 */
package carousel;

public enum BlendMode {
    SOURCE_IN,
    SOURCE_ATOP,
    DARKEN,
    LIGHTEN,
    MULTIPLY,
    SCREEN
}
