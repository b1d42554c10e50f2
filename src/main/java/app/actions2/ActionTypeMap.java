/*
 * Maps each Widget ordinal to a switch case label in declaration order, so ordinal 0 gives label 1
 * and ordinal 5 gives label 6.
 */
package app.actions2;

import welritec.paymentways.Widget;

// Switch table translating Widget ordinals into case labels.
public abstract class ActionTypeMap {
    public static final int[] $SwitchMap$welritec$paymentways$Widget;

    static {
        // The array is sized by Widget.values(), so any ordinal past 5 keeps label 0 and matches
        // no case.
        int[] map = new int[Widget.values().length];
        map[0] = 1;
        map[1] = 2;
        map[2] = 3;
        map[3] = 4;
        map[4] = 5;
        map[5] = 6;
        $SwitchMap$welritec$paymentways$Widget = map;
    }
}
