package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

import ru.elsator.ads.common.ImpressionData;
import ru.elsator.ads.error.AdException;

/** Используется для получения рекламных событий. */
@Keep
public interface NativeAdEventListener {
  /** Вызывается при загрузке контента. */
  void onAdLoaded();

  /** Вызывается, когда объявление выдает ошибку во время показа. */
  void onAdFailed(AdException adException);

  /** Вызывается при возвращении пользователя в приложение. */
  void onReturnedToApplication();

  /** Вызывается при уходе пользователя с приложения. */
  void onLeftApplication();

  /** Вызывается при закрытии нативного объявления. */
  void onCloseAd();

  /** Вызывается, когда пользователь нажимает на объявление. */
  void onAdClicked();

  /** Вызывается при показе рекламы.*/
  void onImpression(ImpressionData impressionData);
}
