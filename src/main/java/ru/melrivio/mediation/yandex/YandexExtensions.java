/*
 * Stateless helper: static createImpressionData wraps a library impression object in
 * YandexExtensions$createImpressionData$1, and INSTANCE is a singleton built in the static block.
 */
package ru.melrivio.mediation.yandex;

import ru.melrivio.ads.common.ImpressionData;

public final class YandexExtensions {

    public static final YandexExtensions INSTANCE;

    private YandexExtensions() {
    }

    public static ImpressionData createImpressionData(
            com.yandex.mobile.ads.common.ImpressionData yandexImpressionData
    ) {
        return new YandexExtensions$createImpressionData$1(yandexImpressionData);
    }

    static {
        YandexExtensions instance = new YandexExtensions();
        INSTANCE = instance;
    }
}
