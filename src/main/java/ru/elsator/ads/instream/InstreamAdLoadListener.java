package ru.elsator.ads.instream;

import androidx.annotation.Keep;

import ru.elsator.ads.error.AdError;

/**
 * Используется для получения событий, связанных с загрузкой видеорекламы.
 * Для отображения видеорекламы следует дождаться события загрузки {@link InstreamAdLoadListener#onAdLoaded}.
 * */
@Keep
public interface InstreamAdLoadListener {

  /**
   * Вызывается в случае успешной загрузки видеорекламы.
   *
   * @param instreamAd {@link InstreamAd} загруженной видеорекламы. Используйте его для отображения видеорекламы.
   * */
  void onAdLoaded(InstreamAd instreamAd);

  /**
   * Вызывается в случае, если не удалось загрузить рекламу.
   *
   * @param adError {@link AdError} (ошибка видеорекламы).
   * */
  void onAdFailedToLoad(AdError adError);
}
