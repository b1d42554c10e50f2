/*
 * Publishes a shared zero-length float array, EMPTY. Before that, its static block works out a
 * table size for zero entries and sets one byte of packed metadata.
 */
package arraymap;

import app.collections2.ArrayFills;

public abstract class EmptyFloatArrays {
    public static final float[] EMPTY;

    // Sets up the metadata of a zero-capacity table and marks its sentinel slot.
    static {
        long[] metadata = TableMetadata.EMPTY;
        int capacity = TableMetadata.capacityFor(0);
        int normalized;
        if (capacity > 0) {
            // A positive capacity is raised to at least 7.
            normalized = Math.max(7, TableMetadata.normalizeCapacity(capacity));
        } else {
            normalized = 0;
        }
        if (normalized != 0) {
            // The word count is (normalized + 15) rounded down to a multiple of 8, divided by 8.
            // For normalized 7 this is 22 rounded down to 16, divided by 8, giving 2 longs.
            metadata = new long[(normalized + 15 & ~7) >> 3];
            ArrayFills.fillMetadata(metadata);
        }
        int index = normalized >> 3;
        // Each long packs eight one-byte slots. For slot 7, index is 0 and shift is 56, so the OR
        // below sets bits 56 to 63 to all ones and leaves the other bytes as they were.
        int shift = (normalized & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        float[] values = new float[normalized];
        EMPTY = new float[0];
    }
}
