/*
 * Read-only snapshot tied to a parent, which it retains on construction and releases on dispose.
 * Its children point at that same parent rather than at this snapshot, so each child holds its own
 * reference on the parent. Every write attempt throws, while retain and release here go to
 * Snapshot.throwUnsupported.
 */
package state.snapshot;

import app.ui.adapters.CodecWrapper;

import functions.Function1;

public final class ReadonlySnapshot extends SnapshotBase {
    public final Function1 readObserver;
    public final SnapshotBase parent;

    public ReadonlySnapshot(int i, SnapshotIdSet snapshotIdSet, Function1 function1, SnapshotBase snapshotBase) {
        super(i, snapshotIdSet);
        this.readObserver = function1;
        this.parent = snapshotBase;
        snapshotBase.retain();
    }

    @Override
    public final SnapshotBase createChild(Function1 function1) {
        // Passing this.parent means disposing this snapshot leaves the child's hold on the parent
        // in place.
        return new ReadonlySnapshot(this.id, this.idSet, SnapshotKt.updateObserver(function1, this.readObserver, true), this.parent);
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // A child that shares the parent's id leaves clearing that id to the parent; only a
        // different id is closed here.
        if (this.id != this.parent.getId()) {
            close();
        }
        this.parent.release();
        this.disposed = true;
        // close may already have freed the pin and set the index to -1, which this check then
        // skips.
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
        Snapshot.throwUnsupported();
        throw null;
    }

    @Override
    public final void retain() {
        Snapshot.throwUnsupported();
        throw null;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }
}
