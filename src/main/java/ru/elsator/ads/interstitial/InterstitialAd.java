package ru.elsator.ads.interstitial;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * {@link InterstitialAd} для использования в приложении для отображения рекламы на весь экран.
 * Для использования интерстициала необходимо выполнить 2 шага:
 * <ul>
 *     <li>1. Установить слушатель событий {@link InterstitialAd#setAdEventListener}.</li>
 *     <li>2. Отобразить интерстициал для показа {@link InterstitialAd#show}.</li>
 * </ul>
 */
@Keep
public interface InterstitialAd {
  /** Отображает полноэкранную рекламу поверх текущей активности. */
  void show(Activity activity);

  /**
   * Устанавливается {@link InterstitialAdEventListener} для обработки рекламных событий.
   *
   * @param interstitialAdEventListener слушатель рекламных событий. */
  void setAdEventListener(InterstitialAdEventListener interstitialAdEventListener);
}
