package ru.elsator.ads.nativeads;

import androidx.annotation.Keep;

import java.util.List;

import ru.elsator.ads.error.AdError;

/**
 * Используется для получения событий, связанных с загрузкой нативной рекламы.
 */
@Keep
public interface NativeAdsLoadListener {

    /**
     * Вызывается при успешной загрузке рекламных объявлений.
     *
     * @param nativeAdList список загруженных рекламных объявлений.
     */
    void onAdsLoaded(List<? extends NativeAd> nativeAdList);

    /**
     * Вызывается, когда возникает ошибка при загрузке рекламных объявлений.
     *
     * @param adError ошибка и ее описание.
     */
    void onAdsFailed(AdError adError);
}
