package carousel;

/**
 * Paint variant carrying one LabeledTimestamp, fixed at construction and publicly readable.
 */
public final class TextureFill extends Paint {
    public final LabeledTimestamp inner;

    public TextureFill(LabeledTimestamp labeledTimestamp) {
        this.inner = labeledTimestamp;
    }
}
