package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

import ru.melrivio.ads.common.ImpressionData;
import ru.melrivio.ads.error.AdException;

/**
 * Class for receiving callbacks over ad lifecycle.
 */
@Keep
public interface NativeAdEventListener {

    /**
     * Called when an ad is loaded.
     */
    void onAdLoaded();

    /**
     * Called when an ad failed.
     */
    void onAdFailed(AdException error);

    /**
     * Called when an ad is clicked.
     */
    void onAdClicked();

    /**
     * Called when the user leaves the application.
     */
    void onLeftApplication();

    /**
     * Called when an ad is returned to application.
     */
    void onReturnedToApplication();

    /**
     * Called when the ad is closed. onAdFailed here takes AdException, not the AdError used by the
     * other listeners.
     */
    void onCloseAd();

    /**
     * Called when an ad is have impression.
     */
    void onImpression(ImpressionData impressionData);
}
