/*
 * Builds two fixed int lookup tables once when the class loads.
 */
package app.flow4;

import util.ArrayUtils;

// Lookup tables indexed by ordinal
public abstract class IndexTables {
    public static final int[] firstTable;
    public static final int[] secondTable;

    static {
        // Writes go to indexes 0 to 4, so each array needs at least five slots or class loading
        // fails.
        int[] copyOf = new int[ArrayUtils.values(5).length];
        copyOf[0] = 1;
        copyOf[2] = 2;
        copyOf[1] = 3;
        copyOf[3] = 4;
        copyOf[4] = 5;
        int[] copyOf2 = new int[ArrayUtils.values(4).length];
        copyOf2[0] = 1;
        copyOf2[1] = 2;
        copyOf2[2] = 3;
        copyOf2[3] = 4;
        firstTable = copyOf2;
        // secondTable maps index 0 to 5, 1 to 1, 2 to 2, 3 to 4 and 4 to 3; firstTable maps each
        // index i from 0 to 3 to i plus 1.
        int[] copyOf3 = new int[ArrayUtils.values(5).length];
        copyOf3[1] = 1;
        copyOf3[2] = 2;
        copyOf3[4] = 3;
        copyOf3[3] = 4;
        copyOf3[0] = 5;
        secondTable = copyOf3;
    }
}
