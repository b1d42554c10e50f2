/*
 * Adapts the library's ImpressionData to this SDK's ImpressionData by copying its raw-data string
 * once, at construction. A null source object leaves data null, so getData then returns null.
 */
package ru.melrivio.mediation.yandex;

import ru.melrivio.ads.common.ImpressionData;

public final class YandexExtensions$createImpressionData$1 implements ImpressionData {

    private final String data;

    public YandexExtensions$createImpressionData$1(
            final com.yandex.mobile.ads.common.ImpressionData
                    $yandexImpressionData
    ) {
        // Read only here, so later changes to the source object are not seen by getData.
        String rawData;
        if ($yandexImpressionData != null) {
            rawData = $yandexImpressionData.getRawData();
        } else {
            rawData = null;
        }
        this.data = rawData;
    }

    @Override
    public String getData() {
        return this.data;
    }

}
