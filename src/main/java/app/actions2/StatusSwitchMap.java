/*
 * Maps Widget ordinals to switch case labels in the order 3, 1, 5, 2, 4, 0, so ordinal 3 gives
 * label 1 and ordinal 0 gives label 6.
 */
package app.actions2;

import welritec.paymentways.Widget;

// Switch table translating Widget ordinals into case labels.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$welritec$paymentways$Widget;

    static {
        // Ordinals not set below stay 0 and match no case label.
        int[] map = new int[Widget.values().length];
        map[3] = 1;
        map[1] = 2;
        map[5] = 3;
        map[2] = 4;
        map[4] = 5;
        map[0] = 6;
        $SwitchMap$welritec$paymentways$Widget = map;
    }
}
