/*
 * Common base for snapshots. It holds the id, the id set and the index of a pinned id in
 * SnapshotKt.snapshotIds, and declares the hooks that subclasses fill in. A nonzero id pins the
 * lowest id in the root set at construction. close then removes the id from openSnapshots and
 * frees that pin. Both the pinning and close change this shared state under SnapshotKt.lock.
 */
package state.snapshot;

import app.ui.adapters.CodecWrapper;

import functions.Function1;

public abstract class SnapshotBase {
    public boolean disposed;
    public SnapshotIdSet idSet;
    public int snapshotIndex;
    public int id;

    public SnapshotBase(int i, SnapshotIdSet snapshotIdSet) {
        this.idSet = snapshotIdSet;
        this.id = i;
        int index;
        // Id 0 pins nothing and stores index -1, so releaseId later does nothing.
        if (i != 0) {
            SnapshotIdSet snapshotIdSet2 = getRoot();
            CodecWrapper codecWrapper = SnapshotKt.manager;
            // Pin the lowest id in the set, falling back to this snapshot's own id.
            int[] belowBound = snapshotIdSet2.belowBound;
            if (belowBound != null) {
                i = belowBound[0];
            } else {
                int lowerBound = snapshotIdSet2.lowerBound;
                long lowerSet = snapshotIdSet2.lowerSet;
                if (lowerSet != 0L) {
                    // Example: lowerBound 128 with lowerSet 0b1000 gives 3 + 128 = 131. With
                    // lowerSet 0 and upperSet 0b100, the bound moves to 192 and gives 194.
                    i = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = snapshotIdSet2.upperSet;
                    if (upperSet != 0L) {
                        lowerBound += 64;
                        i = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }
            synchronized (SnapshotKt.lock) {
                // snapshotIds is shared, so the pin is added under the lock.
                index = SnapshotKt.snapshotIds.add(i);
            }
        } else {
            index = -1;
        }
        this.snapshotIndex = index;
    }

    public static void setCurrent(SnapshotBase snapshotBase) {
        SnapshotKt.manager.setCurrent(snapshotBase);
    }

    public abstract SnapshotBase createChild(Function1 function1);

    public abstract void dispose();

    /**
     * Clears the id from the open set and frees the pin as one locked step.
     */
    public final void close() {
        synchronized (SnapshotKt.lock) {
            addToInvalid();
            releaseId();
        }
    }

    public int getId() {
        return this.id;
    }

    public SnapshotIdSet getRoot() {
        return this.idSet;
    }

    public abstract Function1 getReadObserver();

    public int getNestedLevel() {
        return 0;
    }

    public abstract Function1 getWriteObserver();

    public abstract void markDirty();

    public abstract void recordStateWrite(StateRecord stateRecord);

    public void addToInvalid() {
        // The cleared set replaces the shared field; close calls this under the lock.
        SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.clear(getId());
    }

    public abstract boolean isReadOnly();

    public abstract void release();

    public void releaseId() {
        int i = this.snapshotIndex;
        // Setting -1 after the release makes repeat calls do nothing, so close and dispose may
        // both reach it.
        if (i >= 0) {
            SnapshotKt.releaseId(i);
            this.snapshotIndex = -1;
        }
    }

    /**
     * Makes this snapshot current and returns the one it replaced, which the caller can pass to
     * setCurrent to switch back.
     */
    public final SnapshotBase restore() {
        CodecWrapper codecWrapper = SnapshotKt.manager;
        SnapshotBase snapshotBase = (SnapshotBase) codecWrapper.getCurrent();
        codecWrapper.setCurrent(this);
        return snapshotBase;
    }

    public abstract void retain();

    public void setId(int i) {
        this.id = i;
    }

    public void setInvalid(SnapshotIdSet snapshotIdSet) {
        this.idSet = snapshotIdSet;
    }

    public void setWriteCount(int i) {
        // This default throws for every call; a subclass must override it to accept a count.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }
}
