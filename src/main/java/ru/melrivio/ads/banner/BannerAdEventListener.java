package ru.melrivio.ads.banner;

import androidx.annotation.Keep;

import ru.melrivio.ads.common.ImpressionData;
import ru.melrivio.ads.error.AdError;

/**
 * Class for receiving callbacks over ad lifecycle.
 */
@Keep
public interface BannerAdEventListener {

    /**
     * Called when an ad is loaded.
     */
    void onAdLoaded();

    /**
     * Called when an ad failed to load.
     */
    void onAdFailed(AdError error);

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
     * Called when an ad is have impression.
     */
    void onImpression(ImpressionData impressionData);
}
