/*
 * Empty abstract base that ClipOval and ClipRect extend as model nodes.
 */
package carousel;

public abstract class Clip implements model.Node {
}
