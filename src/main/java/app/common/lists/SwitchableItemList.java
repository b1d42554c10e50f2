/*
 * Pairs an int kind tag with a list; getItems returns that same list for kind 0 and for every
 * other kind, so the tag never changes the result.
 */
package app.common.lists;

import java.util.ArrayList;
import java.util.List;

public final class SwitchableItemList {
    public final int kind;
    public final ArrayList items;

    public SwitchableItemList(int kind, ArrayList arrayList) {
        this.kind = kind;
        this.items = arrayList;
    }

    public final List getItems() {
        switch (this.kind) {
            case 0:
                return this.items;
            default:
                return this.items;
        }
    }
}
