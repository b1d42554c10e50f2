package ru.elsator.ads.error;

import androidx.annotation.Keep;

/**
 * Оборачивает ошибку с описанием для отправки в слушатель событий.
 */
@Keep
public final class AdException extends Exception {
  /**
   * @param message ошибка с описанием.
   */
  public AdException(String message) {
    // The message is passed unchanged to Exception, so getMessage returns it as given.
    super(message);
  }
}
