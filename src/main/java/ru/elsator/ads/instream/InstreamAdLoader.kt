package ru.elsator.ads.instream

import android.util.Log
import androidx.annotation.Keep
import java.util.Timer
import ru.elsator.AdLoadRequest
import ru.elsator.BaseAdsLoader
import ru.elsator.InstreamCallback
import ru.elsator.LoaderAction
import ru.elsator.Logger
import ru.elsator.TimeoutTask
import ru.elsator.ads.common.AdRequest

/**
 * Загрузчик видео для встроенных рекламных блоков.
 *
 * Если реклама не загрузилась за время таймаута (по умолчанию 10 секунд), срабатывает задача таймаута.
 */
@Keep
class InstreamAdLoader(@JvmField val loadListener: InstreamAdLoadListener) {
    @JvmField
    internal var baseAdsLoader: BaseAdsLoader? = null
    /**
     * Kept in milliseconds: setTimeout(5) stores 5000. A change only affects timers scheduled
     * after it.
     */
    private var timeout = 10 * 1000L // В миллисекундах
    @JvmField
    internal var timer: Timer? = null

    /**
     * Загружает рекламу по заданному запросу.
     *
     * @param request Данные для запроса рекламы.
     */
    fun load(request: AdRequest) {
        if (baseAdsLoader == null)
            baseAdsLoader = BaseAdsLoader(InstreamCallback(this))

        // At most one timer per loader; a repeated load while it exists does not restart the
        // countdown.
        if (timer == null) {
            timer = Timer()
            timer?.schedule(
                TimeoutTask(this),
                timeout
            )
        }

        baseAdsLoader?.handle(AdLoadRequest(request.placementId, request.adParams))
    }

    /**
     * Очищает ресурсы загрузчика.
     */
    fun destroy() {
        // Cancelled first so TimeoutTask cannot run after the loader is released.
        cancelTimer()
        baseAdsLoader?.handle(LoaderAction.DESTROY)
        baseAdsLoader = null
    }

    /**
     * Задает время таймаута.
     *
     * @param timeout Время таймаута в секундах. Должно быть от 2 до 30 секунд.
     */
    fun setTimeout(timeout: Int) {
        // Out-of-range values are only logged and the previous timeout stays.
        if (timeout in 2..30) {
            this.timeout = timeout * 1000L
        } else {
            Logger.log(Log.INFO, "Timeout should be between 2 and 30 seconds", null)
        }
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
