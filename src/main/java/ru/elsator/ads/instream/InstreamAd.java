package ru.elsator.ads.instream;

import android.view.ViewGroup;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function1;

/**
 * Класс для работы с видео-рекламой в приложении. Позволяет разместить видеорекламу, добавить блок с видео, а также задать настройку видео и события с данным типом рекламы.
 * */
@Keep
public interface InstreamAd {

  /**
   * Устанавливает контейнер для плеера воспроизведения.
   *
   * @param viewGroup контейнер для видеоплеера.
   * */
  void attachPlayerView(ViewGroup viewGroup);

  /**
   * Устанавливает параметры видеоплеера.
   *
   * @param player функция с логикой кастомизации видеоплеера.
   * */
  void customize(Function1 player);

  /** Возвращает количество видео с рекламой. */
  int getVideoCount();

  /** Управляет звуком плеера. */
  void setVolume(float volume);

  /**
   * Устанавливает {@link InstreamAdPlaybackListener} для прослушки видео.
   *
   * @param instreamAdPlaybackListener слушатель событий в видеоплеере. */
  void setInstreamAdPlaybackListener(InstreamAdPlaybackListener instreamAdPlaybackListener);

  /**
   * Запускает показ видеорекламы на устройстве. */
  void start();

  /**
   * Останавливает показ видеорекламы. */
  void stop();

  /**
   * Пропускает видеорекламу. */
  void skip();

  /**
   * Выполняет реакцию на нажатие по рекламе. */
  void handleClick();
}
