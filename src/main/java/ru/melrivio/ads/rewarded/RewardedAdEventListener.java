package ru.melrivio.ads.rewarded;

import androidx.annotation.Keep;

import ru.melrivio.ads.common.ImpressionData;
import ru.melrivio.ads.error.AdError;

/**
 * Class for receiving callbacks over ad lifecycle.
 */
@Keep
public interface RewardedAdEventListener {

    /**
     * Called when an ad is shown.
     */
    void onAdShown();

    /**
     * Called when an ad failed.
     */
    void onAdFailed(AdError error);

    /**
     * Called when an ad is clicked.
     */
    void onAdClicked();

    /**
     * Called when an ad is dismissed.
     */
    void onAdDismissed();

    /**
     * Called on player is rewarded.
     */
    void onReward(Reward reward);

    /**
     * Called when an ad is have impression.
     */
    void onAdImpression(ImpressionData impressionData);
}
