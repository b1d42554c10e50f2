/*
 * Mutable layout and scroll state: visible range, scroll offsets, size, a target point, animation
 * interpolators and two collections. The no-argument constructor marks unset positions and limits
 * with Integer.MAX_VALUE and sets pending. setTarget replaces the target and sets pending again.
 * copyFrom overwrites every field from a LayoutSnapshot. The int constructor skips all of this, so
 * its fields are zero, false and null, including both collections.
 */
package app.layout;

import app.animation.EasingCurve;
import app.animation.Easings;
import app.animation.Interpolator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class LayoutState {

    public int firstVisibleItem;
    public int lastVisibleItem;
    public int firstVisibleOffset;
    public int targetPosition;
    public int scrollX;
    public int scrollY;
    public int width;
    public int height;
    public int targetX;
    public int targetY;
    public boolean pending;
    public int duration;
    public int offset;
    public int maxSize;
    public int maxItems;
    public int retryCount;
    public int attempts;
    public boolean active;
    public boolean finished;
    public boolean reversed;
    public Interpolator interpolator;
    public Interpolator accelerator;
    public Interpolator decelerator;
    public Interpolator stopper;
    public HashMap entries;
    public HashSet handled;

    public LayoutState() {
        // Integer.MAX_VALUE marks these positions, offsets and targets as having no value yet.
        // Adding to them overflows, so readers must check for it first.
        firstVisibleItem = Integer.MAX_VALUE;
        lastVisibleItem = Integer.MAX_VALUE;
        firstVisibleOffset = Integer.MAX_VALUE;
        targetPosition = Integer.MAX_VALUE;
        targetX = Integer.MAX_VALUE;
        targetY = Integer.MAX_VALUE;
        pending = true;
        EasingCurve curve = Easings.DEFAULT;
        interpolator = Interpolator.DEFAULT;
        duration = 0;
        accelerator = Interpolator.DEFAULT;
        offset = 0;
        maxSize = Integer.MAX_VALUE;
        maxItems = Integer.MAX_VALUE;
        decelerator = Interpolator.DEFAULT;
        stopper = Interpolator.DEFAULT;
        retryCount = 0;
        attempts = 0;
        active = false;
        finished = false;
        reversed = false;
        entries = new HashMap();
        handled = new HashSet();
    }

    /**
     * Returns this so calls can be chained, and sets pending even when the target is unchanged.
     */
    public LayoutState setTarget(int targetX, int targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        pending = true;
        return this;
    }

    /**
     * Matches on the values, never the keys, and drops each entry whose ContentParser item has the
     * given position. Removing through the iterator avoids ConcurrentModificationException. A
     * value that is not a ContentParser throws ClassCastException.
     */
    public void removeEntriesFor(int position) {
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            if (((ContentParser) it.next()).item.position == position) {
                it.remove();
            }
        }
    }

    public final void copyFrom(LayoutSnapshot info) {
        firstVisibleItem = info.firstVisibleItem;
        lastVisibleItem = info.lastVisibleItem;
        firstVisibleOffset = info.firstVisibleOffset;
        targetPosition = info.targetPosition;
        scrollX = info.scrollX;
        scrollY = info.scrollY;
        width = info.width;
        height = info.height;
        targetX = info.targetX;
        targetY = info.targetY;
        pending = info.pending;
        interpolator = info.interpolator;
        duration = info.duration;
        accelerator = info.accelerator;
        offset = info.offset;
        maxSize = info.maxSize;
        maxItems = info.maxItems;
        decelerator = info.decelerator;
        stopper = info.stopper;
        retryCount = info.retryCount;
        attempts = info.attempts;
        active = info.active;
        finished = info.finished;
        reversed = info.reversed;
        // The collections are copied into new ones, so later adds or removes here leave the
        // snapshot's collections alone. The elements and the interpolators are still shared with
        // the snapshot.
        handled = new HashSet(info.handled);
        entries = new HashMap(info.entries);
    }

    /**
     * Leaves every field at its Java default value.
     */
    public LayoutState(int i) {
    }
}
