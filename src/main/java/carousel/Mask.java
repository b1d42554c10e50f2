/*
 * Empty abstract base that MaskLayer and MaskShape extend as model nodes.
 */
package carousel;

public abstract class Mask implements model.Node {
}
