/*
 * Three transition constants: slide, fade or none.
 */
package carousel;

public enum TransitionType {
    SLIDE,
    FADE,
    NONE
}
