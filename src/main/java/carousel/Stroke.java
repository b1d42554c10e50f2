/*
 * Empty abstract base that StrokeArc and StrokeLine extend as model nodes.
 */
package carousel;

public abstract class Stroke implements model.Node {
}
