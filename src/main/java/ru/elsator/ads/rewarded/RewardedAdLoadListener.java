package ru.elsator.ads.rewarded;

import androidx.annotation.Keep;

import ru.elsator.ads.error.AdError;

/**
 * Используется для получения событий, связанных с загрузкой рекламы с вознаграждением. Для отображения рекламы с вознаграждением следует дождаться события загрузки {@link RewardedAdLoadListener#onAdLoaded}.
 * */
@Keep
public interface RewardedAdLoadListener {

  /** Вызывается в событии удачной загрузки рекламы с вознаграждением. */
  void onAdLoaded(RewardedAd rewardedAd);

  /** Вызывается в случае сбоя загрузки рекламы с вознаграждением. */
  void onAdFailedToLoad(AdError adError);
}
