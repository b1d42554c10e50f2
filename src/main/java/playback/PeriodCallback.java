package playback;

/** A callback to be notified of {@link CrashData} preparation. */
public interface PeriodCallback extends LoaderCallback {

  /**
   * Called when preparation completes.
   *
   * @param period The prepared {@link CrashData}.
   */
  void onPrepared(CrashData period);
}
