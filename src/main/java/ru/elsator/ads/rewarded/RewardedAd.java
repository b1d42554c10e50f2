package ru.elsator.ads.rewarded;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * {@link RewardedAd} для использования в приложении, позволяющем получать вознаграждение за просмотр рекламных роликов.
 */
@Keep
public interface RewardedAd {
  /** Отображает полноэкранную рекламу поверх текущей активности. */
  void show(Activity activity);

  /**
   *  Устанавливается {@link RewardedAdEventListener} для обработки рекламных событий.
   *
   *  @param rewardedAdEventListener слушатель рекламных событий.
   *  */
  void setAdEventListener(RewardedAdEventListener rewardedAdEventListener);
}
