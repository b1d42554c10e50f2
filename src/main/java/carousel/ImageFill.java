package carousel;

/**
 * Paint variant wrapping one Image, fixed once the constructor has run.
 */
public final class ImageFill extends Paint {
    public final Image inner;

    public ImageFill(Image image) {
        this.inner = image;
    }
}
