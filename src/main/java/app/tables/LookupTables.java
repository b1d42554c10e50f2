/*
 * Static int tables sized from ArrayUtils.values lengths and filled once when the class
 * initializes; every entry not set there stays 0.
 */
package app.tables;

import app.util.ArrayUtils;

public abstract class LookupTables {
    public static final int[] firstPermutation = new int[ArrayUtils.values(3).length];
    public static final int[] secondPermutation = new int[ArrayUtils.values(3).length];
    public static final int[] sparseIndex = new int[ArrayUtils.values(7).length];

    static {
        // Writing indices 0 to 2 needs each permutation array to have length at least 3, or class
        // initialization fails.
        firstPermutation[1] = 1;
        firstPermutation[2] = 2;
        firstPermutation[0] = 3;
        secondPermutation[0] = 1;
        secondPermutation[2] = 2;
        secondPermutation[1] = 3;
        // Only index 2 of sparseIndex gets a value, and that index must exist in the array.
        sparseIndex[2] = 1;
    }
}
