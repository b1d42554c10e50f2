package ru.melrivio.ads.error

import androidx.annotation.Keep

/**
 * Базовый класс для ошибок.
 */
@Keep
sealed class AdError(open val message: String?) {

    /**
     * Неизвестная ошибка.
     */
    @Keep
    class UnknownError(override val message: String) : AdError(message)

    /**
     * Объекты не найдены.
     */
    @Keep
    class NoAds(override val message: String): AdError(message)

    /**
     * Ошибка сети.
     */
    @Keep
    class NetworkError(override val message: String): AdError(message)

    /**
     * Ошибка сервера
     */
    @Keep
    class ResponseError(val code: Int, override val message: String): AdError(message)

    /**
     * Внутренняя ошибка SDK.
     */
    @Keep
    class InternalError(override val message: String): AdError(message)

}
