package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

/** Используется для получения событий, связанных с изображениями рекламы. */
@Keep
public interface NativeAdImageListener {
  /**
   * Вызывается когда изображение в объект View нативной рекламы было успешно загружено.
   *
   * @param drawableResId значение, переданное при загрузке изображения.
   * */
  void onImageLoaded(Integer drawableResId);

  /** Вызывается, когда изображение в View нативной рекламы не смогло загрузиться. */
  void onImageLoadFailed();
}
