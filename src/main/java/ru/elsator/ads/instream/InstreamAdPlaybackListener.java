package ru.elsator.ads.instream;

import androidx.annotation.Keep;

import ru.elsator.ads.error.AdException;

/**
 * Обрабатывает различные события рекламной кампании: показ рекламы начался / закончился и т.д.
 * */
@Keep
public interface InstreamAdPlaybackListener {
  /** Вызывается, когда произошла ошибка в показе рекламы. */
  void onFailed(AdException adException);
  /** Вызывается в случае начала рекламной сессии. */
  void onStarted();
  /** Вызывается при завершении сессии. */
  void onComplete();
  /** Вызывается, когда начинается воспроизведение рекламы. */
  void onVideoAdStarted(VideoAd videoAd);
  /** Вызывается, когда видеоролик ставится на паузу. */
  void onVideoAdPaused(VideoAd videoAd);
  /** Вызывается, когда возобновляется воспроизведение. */
  void onVideoAdResumed(VideoAd videoAd);
  /** Вызывается, когда меняется оставшееся время. */
  void onVideoAdTimeLeftChange(VideoAd videoAd, float leftTime);
  /** Вызывается, когда рекламное видео заканчивается. */
  void onVideoAdCompleted(VideoAd videoAd);
  /** Вызывается, когда рекламное видео содержит ошибку. */
  void onVideoAdError(VideoAd videoAd, String message);
  /** Вызывается при показе объявления. */
  void onVideoAdImpression(VideoAd videoAd);
  /** Вызывается при клике на рекламу. */
  void onVideoAdClicked(VideoAd videoAd);
}
