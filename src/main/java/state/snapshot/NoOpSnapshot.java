package state.snapshot;

/**
 * Declares nothing beyond Snapshot itself.
 */
public final class NoOpSnapshot extends Snapshot {
}
