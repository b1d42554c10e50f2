package ru.elsator.ads.interstitial;

import androidx.annotation.Keep;

import ru.elsator.ads.common.ImpressionData;
import ru.elsator.ads.error.AdError;

/** Используется для получения событий, связанных с полноэкранной рекламой. Объект {@link InterstitialAdEventListener} задается через {@link InterstitialAd#setAdEventListener}. */
@Keep
public interface InterstitialAdEventListener {

  /** Вызывается при отображении полноэкранного объявления на экране вашего устройства. */
  void onAdShown();

  /** Вызывается, когда объявление выдает ошибку во время показа. */
  void onAdFailed(AdError adError);

  /** Вызывается при закрытии полноэкранного объявления. */
  void onAdDismissed();

  /** Вызывается, когда пользователь нажимает на объявление. */
  void onAdClicked();

  /** Вызывается при показе объявления. */
  void onImpression(ImpressionData impressionData);
}
