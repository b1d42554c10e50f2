/*
 * Mask variant wrapping one BridgeEventListener, fixed at construction.
 */
package carousel;

public final class MaskLayer extends Mask {
    public final BridgeEventListener inner;

    public MaskLayer(BridgeEventListener bridgeEventListener) {
        this.inner = bridgeEventListener;
    }
}
