package ru.elsator.ads.instream;

import androidx.annotation.Keep;

/**
 * Кастомизация видеорекламы {@link CustomPlayer}, используя Progress Bar.
 */
@Keep
public interface CustomPlayer {
  /**
   * Задаёт цвет фона.
   *
   * @param colorResource цвет для заливки (Color).
   */
  void setBackground(int colorResource);

  /**
   * Задаёт цвет Progress Bar.
   *
   * @param tintId цвет для отображения.
   */
  void setProgressBarColor(int tintId);

  /**
   * Задает Drawable спиннер для индикатора с прогрессом.
   *
   * @param indeterminateId спиннер (Drawable).
   * @param tintId цвет.
   */
  void setLoaderRes(int indeterminateId, int tintId);

  /**
   * Управляет видимостью Progress Bar.
   *
   * @param visibility если true, то показать Progress bar. */
  void showProgressBar(boolean visibility);
}
