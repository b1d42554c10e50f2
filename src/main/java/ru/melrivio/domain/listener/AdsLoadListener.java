/*
 * Callback for an ad load: a list of loaded ads on success, or an AdError on failure.
 */
package ru.melrivio.domain.listener;

import java.util.List;

import ru.melrivio.ads.common.BaseAd;
import ru.melrivio.ads.error.AdError;

public interface AdsLoadListener {

    void onAdsLoaded(final List<? extends BaseAd> ads);

    void onAdsFailed(final AdError error);

}
