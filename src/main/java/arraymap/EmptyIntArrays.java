/*
 * Holds a shared zero-length int array. Loading this class also constructs an IntContainer with
 * argument 0.
 */
package arraymap;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY;

    static {
        new IntContainer(0);
        EMPTY = new int[0];
    }
}
