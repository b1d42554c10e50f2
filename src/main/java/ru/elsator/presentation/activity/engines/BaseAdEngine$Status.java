package ru.elsator.presentation.activity.engines;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

// Enum to represent engine status
@Keep
public enum BaseAdEngine$Status {
  /**
   * Declaration order fixes ordinal values, so reordering changes ordinal and comparison results.
   */
  TIMER,
  ERROR,
  COMPLETED;

  private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
