package ru.elsator.ads.interstitial;

import androidx.annotation.Keep;

import ru.elsator.ads.error.AdError;

/**
 * Используется для получения событий, связанных с загрузкой полноэкранной рекламы.
 * Для отображения полноэкранного объявления следует дождаться события загрузки {@link InterstitialAdLoadListener#onAdLoaded}.
 * */
@Keep
public interface InterstitialAdLoadListener {
  /** Вызывается в событии удачной загрузки полноэкранной рекламы. */
  void onAdLoaded(InterstitialAd interstitialAd);

  /** Вызывается в случае сбоя загрузки полноэкранной рекламы. */
  void onAdFailedToLoad(AdError adError);
}
