/*
 * Static lookup tables that turn an index into a 1-based case number. Each array is sized to its
 * source's length. StepType maps in declaration order, while the two j_2.e tables reorder indexes;
 * for example, index 4 of the eight-entry table maps to case 1.
 */
package flow;

import model.StepType;
import v.j_2;

public abstract class WhenMappings {
    public static final int[] switchMapOfEight;
    public static final int[] switchMapOfStepType;
    public static final int[] switchMapOfSeven;

    static {
        int[] eight = new int[j_2.e(8).length];
        eight[4] = 1;
        eight[6] = 2;
        eight[3] = 3;
        eight[2] = 4;
        eight[0] = 5;
        eight[5] = 6;
        eight[1] = 7;
        eight[7] = 8;
        switchMapOfEight = eight;
        int[] stepTypes = new int[StepType.values().length];
        stepTypes[0] = 1;
        stepTypes[1] = 2;
        stepTypes[2] = 3;
        stepTypes[3] = 4;
        stepTypes[4] = 5;
        stepTypes[5] = 6;
        stepTypes[6] = 7;
        switchMapOfStepType = stepTypes;
        int[] seven = new int[j_2.e(7).length];
        seven[0] = 1;
        seven[1] = 2;
        seven[2] = 3;
        seven[3] = 4;
        seven[4] = 5;
        // Indexes 5 and 6 are swapped here: 6 maps to case 6 and 5 maps to case 7.
        seven[6] = 6;
        seven[5] = 7;
        switchMapOfSeven = seven;
    }
}
