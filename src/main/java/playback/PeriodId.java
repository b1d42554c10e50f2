package playback;

/** Identifies a specific period in the timeline. */
public class PeriodId {

  /** The unique identifier of the period. */
  public final Object periodUid;

  /** The index of the next ad group to be played, or -1 if there isn't one. */
  public final int nextAdGroupIndex;
  /**
   * The index of the ad group in the period if the period is in an ad group, or -1 if the period
   * is not in an ad group.
   */
  public final int adGroupIndex;
  /** The index of the ad in its ad group if the period is in an ad group, or -1 if the period is not in an ad group. */
  public final int adIndexInAdGroup;
  /**
   * The sequence number of the window in the buffered sequence of windows this period is part of.
   */
  public final long windowSequenceNumber;

  /**
   * Creates an instance with an unset window sequence number.
   *
   * @param periodUid The unique identifier of the period.
   */
  public PeriodId(Object periodUid) {
    // An unset window sequence number is -1, and every ad index is -1 too, so an id built this way
    // is never an ad.
    this(periodUid, /* windowSequenceNumber= */ -1L);
  }

  /**
   * Creates a media period identifier for the specified period in the timeline.
   *
   * @param periodUid The unique identifier of the enclosing period in the timeline.
   * @param windowSequenceNumber The sequence number of the window in the buffered sequence of
   *     windows this period is part of.
   */
  public PeriodId(Object periodUid, long windowSequenceNumber) {
    // Passing -1 for both ad indices and for nextAdGroupIndex makes isAd() return false for ids
    // built here.
    this(
            periodUid,
            /* adGroupIndex= */ -1,
            /* adIndexInAdGroup= */ -1,
            windowSequenceNumber,
            /* nextAdGroupIndex= */ -1);
  }

  /**
   * Creates a media period identifier for the specified period in the timeline.
   *
   * @param periodUid The unique identifier of the period.
   * @param adGroupIndex The index of the ad group in the period.
   * @param adIndexInAdGroup The index of the ad in its ad group.
   * @param windowSequenceNumber The sequence number of the window in the buffered sequence of
   *     windows this period is part of.
   * @param nextAdGroupIndex The index of the next ad group to be played.
   */
  public PeriodId(
          Object periodUid,
          int adGroupIndex,
          int adIndexInAdGroup,
          long windowSequenceNumber,
          int nextAdGroupIndex) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInAdGroup = adIndexInAdGroup;
    this.windowSequenceNumber = windowSequenceNumber;
    this.nextAdGroupIndex = nextAdGroupIndex;
  }

  /**
   * Copies a media period identifier.
   *
   * @param periodId The base media period id to copy.
   */
  public PeriodId(PeriodId periodId) {
    // Copies the periodUid reference, so both ids share the same uid object.
    periodUid = periodId.periodUid;
    adGroupIndex = periodId.adGroupIndex;
    adIndexInAdGroup = periodId.adIndexInAdGroup;
    windowSequenceNumber = periodId.windowSequenceNumber;
    nextAdGroupIndex = periodId.nextAdGroupIndex;
  }

  /**
   * Returns whether the period identifier includes ad information.
   *
   * @return {@code true} if the period identifier includes ad information. False otherwise.
   */
  public final boolean isAd() {
    // Only adGroupIndex decides this; adIndexInAdGroup is not checked.
    return adGroupIndex != -1;
  }

  /**
   * Final, so subclasses cannot break symmetry. A subclass instance equals a base instance with
   * the same five fields.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeriodId)) {
      return false;
    }
    PeriodId other = (PeriodId) obj;
    // periodUid must not be null, because equals and hashCode both call methods on it.
    return periodUid.equals(other.periodUid)
            && adGroupIndex == other.adGroupIndex
            && adIndexInAdGroup == other.adIndexInAdGroup
            && windowSequenceNumber == other.windowSequenceNumber
            && nextAdGroupIndex == other.nextAdGroupIndex;
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = 31 * result + periodUid.hashCode();
    result = 31 * result + adGroupIndex;

    result = 31 * result + adIndexInAdGroup;
    // The cast keeps only the low 32 bits, so sequence numbers 1 and 4294967297 hash alike. equals
    // still tells them apart.
    result = 31 * result + (int) windowSequenceNumber;

    result = 31 * result + nextAdGroupIndex;
    return result;
  }
}
