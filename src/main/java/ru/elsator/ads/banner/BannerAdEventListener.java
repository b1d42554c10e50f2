package ru.elsator.ads.banner;

import androidx.annotation.Keep;

import ru.elsator.ads.common.ImpressionData;
import ru.elsator.ads.error.AdError;

/**
 * Используется для получения рекламных событий. Объект {@link BannerAdEventListener} передается с помощью {@link BannerAd#setAdEventListener}.
 * */
@Keep
public interface BannerAdEventListener {
  /** Вызывается при успешной загрузке рекламного объявления. */
  void onAdLoaded();

  /** Вызывается, когда объявление выдает ошибку во время показа. */
  void onAdFailed(AdError adError);

  /** Вызывается при уходе пользователя с приложения. */
  void onLeftApplication();

  /** Вызывается при возвращении пользователя в приложение. */
  void onReturnedToApplication();

  /** Вызывается при нажатии на баннер. */
  void onAdClicked();

  /** Вызывается при показе баннерной рекламы. */
  void onImpression(ImpressionData impressionData);
}
