package ru.elsator.ads.banner;

import android.view.View;

import androidx.annotation.Keep;

/**
 * Элемент {@link BannerAd} предоставляет интерфейс для работы с баннерной рекламой.
 * <p>Для использования баннера необходимо выполнить 3 шага:</p>
 * <ul>
 *     <li>1. Добавить {@link BannerAd} как представление, используя {@link BannerAd#getBanner};</li>
 *     <li>2. Подготовить баннер с помощью {@link BannerAd#setup};</li>
 *     <li>3. Установить {@link BannerAdEventListener} для прослушивания событий, связанных с баннером. Событие загрузки баннера необходимо для определения готовности к отображению.</li>
 * </ul>
 */
@Keep
public interface BannerAd {

  /**
   * Освобождает ресурсы загруженного баннера. Баннер нужно удалить, если он больше не используется.
   */
  void destroy();

  /**
   * Возвращает {@link View} рекламного баннера.
   *
   * @return View баннера.
   */
  View getBanner();

  /**
   * Устанавливает {@link BannerAdEventListener}, который прослушивает события, связанные с баннерной рекламой.
   * Событие загрузки баннера необходимо для определения готовности к отображению.
   *
   * @param bannerAdEventListener слушатель событий баннера.
   */
  void setAdEventListener(BannerAdEventListener bannerAdEventListener);

  /**
   * Настраивает баннер.
   */
  void setup();
}
