/*
 * Root snapshot whose write observer comes from the globally registered observers, read under
 * SnapshotKt.lock at construction. Children and nested snapshots are built by passing a wrapper
 * through SnapshotKt.invokeWrapped and casting its result. Disposing frees only the pinned id, and
 * marking dirty advances the global snapshot. requireGlobal throws, while retain and release go to
 * Snapshot.throwUnsupported.
 */
package state.snapshot;

import app.collections2.CollectionsKt;
import callbacks.SnapshotCallback;

import observers.GlobalWriteObserver;

import runtime.VastParser;

import java.util.List;

import functions.Function1;

public final class GlobalSnapshot extends SnapshotRoot {

    public GlobalSnapshot(int i, SnapshotIdSet snapshotIdSet) {
        super(i, snapshotIdSet, null, initialObserver());
    }

    // Uses the first registered global write observer, or a combined observer over the list.
    private static Function1 initialObserver() {
        synchronized (SnapshotKt.lock) {
            Object mutableList = SnapshotKt.globalWriteObservers;
            Function1 function1 = (Function1) CollectionsKt.firstOrNull((List) mutableList);
            // A list holding exactly one observer yields it alone; otherwise the wrapping
            // observer is built over the whole list.
            if (function1 != null && ((List) mutableList).size() == 1) {
                return function1;
            }
            return new GlobalWriteObserver(mutableList, 2);
        }
    }

    @Override
    public final SnapshotBase createChild(Function1 function1) {
        SnapshotCallback snapshotCallback = new SnapshotCallback(3, function1);
        return (SnapshotBase) SnapshotKt.invokeWrapped(new VastParser(2, snapshotCallback));
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotKt.lock) {
            // Only the pin is freed here, not the open-set entry. Setting the index to -1 makes a
            // repeat dispose do nothing.
            int i = this.snapshotIndex;
            if (i >= 0) {
                SnapshotKt.releaseId(i);
                this.snapshotIndex = -1;
            }
        }
    }

    @Override
    public final void markDirty() {
        SnapshotKt.advanceGlobalSnapshot();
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
    public final Snapshot requireGlobal() {
        // The message points callers to advanceGlobalSnapshot, which markDirty also reaches
        // through SnapshotKt.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final SnapshotRoot takeNestedSnapshot(Function1 function1, Function1 function12) {
        NestedSnapshotFactory factory = new NestedSnapshotFactory(function1, function12, 0);
        // The cast requires invokeWrapped to return a SnapshotRoot for this wrapper, or a
        // ClassCastException follows.
        return (SnapshotRoot) SnapshotKt.invokeWrapped(new VastParser(2, factory));
    }
}
