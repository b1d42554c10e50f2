package ru.elsator.ads.instream;

import androidx.annotation.Keep;

/** Класс, хранящий информацию о рекламном контенте. */
@Keep
public interface VideoAd {
  /** Заголовок видеорекламы. */
  String getTitle();

  /** Описание видеорекламы. */
  String getDescription();

  /** Ширина видеорекламы. */
  int getWidth();

  /** Высота видеорекламы. */
  int getHeight();

  /** Продолжительность видеорекламы. */
  float getDuration();

  /** Продолжительность видеорекламы до момента показа кнопки пропуска ролика. */
  float getSkipOffset();

  /** Рекламируемый домен. */
  String getDomain();
}
