/*
 * Empty abstract base that OutlineOval and OutlineRect extend as model nodes.
 */
package carousel;

public abstract class Outline implements model.Node {
}
