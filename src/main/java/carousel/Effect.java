/*
 * Empty abstract base for the blur, fade, rotate, scale and slide effects.
 */
package carousel;

public abstract class Effect implements model.Node {
}
