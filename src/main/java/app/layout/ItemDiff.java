/*
 * Keeps items and their holders as parallel arrays and compares two such snapshots one slot at a
 * time. A null other snapshot counts as different, and both snapshots need at least index+1
 * entries in each array.
 */
package app.layout;

import app.report.ErrorReport;
import app.items.Item;
import app.items.ItemConfig;
import app.util.Constants;

public final class ItemDiff {
    public final Item[] items;
    public final ItemHolder[] holders;
    public final int size;
    public final ItemConfig config;
    public final ErrorReport callback;

    public ItemDiff(Item[] items, ItemHolder[] holders, ItemConfig config, ErrorReport callback) {
        this.items = items;
        // Cloning the array keeps later writes to the caller's array out of this snapshot; the
        // holder objects themselves are shared. The items array is kept by reference.
        this.holders = holders.clone();
        this.config = config;
        this.callback = callback;
        size = items.length;
    }

    public final boolean sameAt(ItemDiff otherItemDiff, int index) {
        if (otherItemDiff == null) return false;
        return Constants.areEqual(items[index], otherItemDiff.items[index])
                && Constants.areEqual(holders[index], otherItemDiff.holders[index]);
    }

    public final boolean hasItem(int index) {
        return items[index] != null;
    }
}
