/*
 * Holds a shared zero-length long array. Loading this class also constructs a LongContainer with
 * argument 0.
 */
package arraymap;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY;

    static {
        new LongContainer(0);
        EMPTY = new long[0];
    }
}
