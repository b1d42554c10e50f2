package playback;

import app.layout.ItemHolder;

import media.SeekParameters;

/** A period of media that can be prepared and whose tracks can be selected. */
public interface CrashData extends PinnedTrustManager {

  /**
   * Returns the {@link TrackGroupArray} exposed by the period.
   *
   * <p>This method should only be called after the period has been prepared.
   */
  TrackGroupArray getTrackGroups();

  /**
   * Prepares the period.
   *
   * @param callback A callback to receive updates from the period.
   * @param positionUs The player's current playback position.
   */
  void prepare(PeriodCallback callback, long positionUs);

  /**
   * Throws an error that's preventing the period from becoming prepared. Does nothing if no such
   * error exists.
   */
  void maybeThrowPrepareError();

  /**
   * Discards buffered media up to the specified position.
   *
   * @param positionUs The position in microseconds.
   */
  void discardBuffer(long positionUs);

  /** Returns the next discontinuity in the media, in microseconds. */
  long readDiscontinuity();

  /**
   * Attempts to seek to the specified position in microseconds.
   *
   * @param positionUs The seek position in microseconds.
   * @return The position in microseconds that was seeked to.
   */
  long seekToUs(long positionUs);

  /**
   * Returns the position in microseconds that will be played if "positionUs" is played.
   *
   * @param positionUs The seek position in microseconds to be computed.
   * @param seekParameters Parameters that control how the seek is performed.
   * @return The position in microseconds that will be played.
   */
  long computeTime(long positionUs, SeekParameters seekParameters);

  /**
   * Attempts to select the specified tracks.
   *
   * @param selections The new {@link ItemHolder} selections.
   * @param mayRetainStreamFlags Flags indicating whether the existing sample stream can be retained
   *     for each selection.
   * @param streams The existing sample streams, which will be updated to reflect the provided
   *     selections.
   * @param streamResetFlags Will be updated to indicate new sample streams.
   * @param startPosition The position from which the selected tracks should play.
   * @return The actual position from which the selected tracks will play.
   */
  long selectTracks(
          ItemHolder[] selections,
          boolean[] mayRetainStreamFlags,
          SampleStream[] streams,
          boolean[] streamResetFlags,
          long startPosition);
}
