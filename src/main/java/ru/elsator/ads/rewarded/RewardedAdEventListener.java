package ru.elsator.ads.rewarded;

import androidx.annotation.Keep;

import ru.elsator.ads.common.ImpressionData;
import ru.elsator.ads.error.AdError;
import ru.melrivio.ads.rewarded.Reward;

/** Используется для получения событий, связанных с показом рекламы с вознаграждением. Объект {@link RewardedAdEventListener} устанавливается с помощью {@link RewardedAd#setAdEventListener}. */
@Keep
public interface RewardedAdEventListener {

  /** Вызывается при отображении рекламы с вознаграждением. */
  void onAdShown();

  /** Вызывается, когда объявление выдает ошибку во время показа. */
  void onAdFailed(AdError adError);

  /** Вызывается при закрытии рекламы с вознаграждением. */
  void onAdDismissed();

  /** Вызывается, когда пользователь получает вознаграждение. */
  void onReward(Reward reward);

  /** Вызывается когда пользователь нажимает на баннер с вознаграждением. */
  void onAdClicked();

  /** Вызывается при показе рекламы. */
  void onImpression(ImpressionData impressionData);
}
