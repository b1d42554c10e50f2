package carousel;

/**
 * Paint2 variant carrying one LabeledTimestamp, fixed at construction and publicly readable.
 */
public final class TextureFill extends Paint2 {
    public final LabeledTimestamp inner;

    public TextureFill(LabeledTimestamp labeledTimestamp) {
        this.inner = labeledTimestamp;
    }
}
