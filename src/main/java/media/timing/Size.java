package media.timing;

/** A size composed of two integer dimensions. */
public final class Size {

    /**
     * Both dimensions at -1 mark a size that is not set; the constructor accepts no other negative
     * value.
     */
    public static final Size UNSET = new Size(-1, -1);

    static {
        new Size(0, 0);
    }

    public final int width;
    public final int height;

    /**
     * Constructs a size.
     *
     * <p>Each of {@code width} and {@code height} must be -1 or >= 0.
     */
    public Size(int width, int height){
        // Each dimension must be -1 or at least 0, so Size(-2, 0) fails this check.
        Trace.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            Size other = (Size) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swap the halves of the width before combining it with the height.
        int rotatedWidth = (width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2));
        // For example, 1x0 hashes to 65536 and 0x1 hashes to 1, so a size and its transpose hash
        // differently.
        return rotatedWidth ^ height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
