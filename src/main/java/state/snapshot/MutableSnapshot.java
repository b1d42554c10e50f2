/*
 * Snapshot whose writeCount works as a reference count: it starts at 1, each retain adds one, each
 * release takes one, and reaching zero closes the snapshot. Children are read-only snapshots
 * sharing its id and id set, and each child retains it. For example, after one createChild the
 * count is 2. Disposing the child drops it to 1, and disposing this snapshot then drops it to 0
 * and closes it.
 */
package state.snapshot;

import app.ui.adapters.CodecWrapper;

import functions.Function1;

public final class MutableSnapshot extends SnapshotBase {
    public final Function1 readObserver;
    public int writeCount;

    public MutableSnapshot(int i, SnapshotIdSet snapshotIdSet, Function1 function1) {
        super(i, snapshotIdSet);
        this.readObserver = function1;
        this.writeCount = 1;
    }

    @Override
    public final SnapshotBase createChild(Function1 function1) {
        SnapshotKt.track(this);
        return new ReadonlySnapshot(this.id, this.idSet, SnapshotKt.updateObserver(function1, this.readObserver, true), this);
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // Dropping the creation reference here lets the count reach zero once every child has
        // released its hold.
        release();
        this.disposed = true;
        synchronized (SnapshotKt.lock) {
            int i = this.snapshotIndex;
            if (i >= 0) {
                SnapshotKt.releaseId(i);
                this.snapshotIndex = -1;
            }
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void markDirty() {
    }

    @Override
    public final void recordStateWrite(StateRecord stateRecord) {
        CodecWrapper codecWrapper = SnapshotKt.manager;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void release() {
        if (--this.writeCount == 0) {
            close();
        }
    }

    @Override
    public final void retain() {
        this.writeCount++;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }
}
