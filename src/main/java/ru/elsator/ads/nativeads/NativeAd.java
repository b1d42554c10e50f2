package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

import java.util.Map;

import ru.melrivio.ads.nativeads.view.NativeAdView;

/** Отображается в качестве нативной рекламы */
@Keep
public interface NativeAd {
  /** Возвращает {@link NativeAdType}. */
  NativeAdType getType();

  /** Привязывает данные к {@link NativeAdView}. Вызов обязателен, чтобы представление обновилось с данными рекламного объявления. */
  void bindAd(NativeAdView nativeAdView);

  /**
   * Устанавливает слушатель событий {@link NativeAdEventListener}. Необходимо указать слушатель для получения рекламных событий.
   *
   * @param onAdEventListener слушатель событий нативной рекламы.
   * */
  void setAdEventListener(NativeAdEventListener onAdEventListener);

  /**
   * Устанавливает слушатель событий изображений {@link NativeAdImageListener}.
   *
   * @param onImageListener слушатель события рекламы изображения.
   * */
  void setImageLoadingListener(NativeAdImageListener onImageListener);

  /** Возвращает ресурсы {@link NativeAdAssets}. */
  NativeAdAssets getAssets();

  /**
   * Возвращает мета-информацию нативной рекламы.
   *
   * @return мета-информация нативной рекламы.
   */
  Map<String, Object> getMeta();
}
