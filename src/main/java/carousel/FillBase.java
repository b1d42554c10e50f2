/*
 * Empty abstract base that SolidFill extends as a model node.
 */
package carousel;

public abstract class FillBase implements model.Node {
}
