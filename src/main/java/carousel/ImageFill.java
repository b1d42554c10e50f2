package carousel;

/**
 * Paint2 variant wrapping one Image, fixed once the constructor has run.
 */
public final class ImageFill extends Paint2 {
    public final Image inner;

    public ImageFill(Image image) {
        this.inner = image;
    }
}
