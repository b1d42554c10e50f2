/*
 * Empty abstract base for the fill-style variants that extend Paint.
 */
package carousel;

public abstract class Paint implements model.Node {
}
