package state.snapshot;

public final class GlobalOnlySnapshot extends Snapshot {
    /**
     * Single shared instance, created at class load.
     */
    public static final GlobalOnlySnapshot INSTANCE = new GlobalOnlySnapshot();
}
