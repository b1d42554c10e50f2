package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Тип нативной рекламы. */
@Keep
public enum NativeAdType {
  APP, // Установка приложения.
  CONTENT; // Баннер или медиабаннер рекламодателя.

  /**
   * Built once from values(), so getEntries returns the same shared list on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
