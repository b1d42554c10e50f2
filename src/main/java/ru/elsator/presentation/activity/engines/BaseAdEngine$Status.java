/*
 * Three engine states: TIMER, ERROR and COMPLETED. getEntries returns an EnumEntries list that is
 * built once from values() when the class loads.
 */
package ru.elsator.presentation.activity.engines;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Enum to represent engine status
@Keep
public enum BaseAdEngine$Status {
  TIMER,
  ERROR,
  COMPLETED;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
