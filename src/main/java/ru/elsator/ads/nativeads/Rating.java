package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

/** Отображает рейтинг в нативной рекламе. */
@Keep
public interface Rating {
  /** Устанавливает рейтинг для данной рекламы. */
  void setRating(float rating);
}
