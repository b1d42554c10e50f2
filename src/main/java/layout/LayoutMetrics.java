package layout;

/**
 * Mutable accumulator of running maxima for hidden lines and aspect ratio.
 */
public final class LayoutMetrics {

    public int count;

    /** Highest number of hidden lines recorded. */
    public int maxHiddenLines;

    /** Highest aspect ratio recorded. */
    public float aspectRatio;

    /**
     * Raises the stored maxima of {@code metrics} to the given values.
     * Bit 1 of {@code defaults} replaces {@code newHiddenLines} with 0,
     * bit 2 replaces {@code newAspectRatio} with 0.
     */
    public static void update(LayoutMetrics metrics, int newHiddenLines, float newAspectRatio, int defaults) {
        // A set flag drops the new value to 0, so the stored maximum cannot rise from it.
        int hiddenLines = (defaults & 1) != 0 ? 0 : newHiddenLines;
        float ratio = (defaults & 2) != 0 ? 0.0F : newAspectRatio;
        // Values only ever grow. With a stored 4 and a new 2, the result stays 4.
        metrics.maxHiddenLines = Math.max(metrics.maxHiddenLines, hiddenLines);
        metrics.aspectRatio = Math.max(metrics.aspectRatio, ratio);
    }

    /** Whether a positive aspect ratio has been recorded. */
    public final boolean hasAspectRatio() {
        // Stays false until a ratio above 0 is recorded, because the field starts at 0.
        return aspectRatio > 0f;
    }

    public LayoutMetrics() {}
}
