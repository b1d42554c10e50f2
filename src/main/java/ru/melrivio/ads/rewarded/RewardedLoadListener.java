package ru.melrivio.ads.rewarded;

import androidx.annotation.Keep;

import ru.melrivio.ads.error.AdError;

/**
 * A interface to listen ad loading events.
 * Event [RewardedLoadListener.onAdLoaded]
 * called with [RewardedAd] object,
 * event [RewardedLoadListener.onAdFailedToLoad]
 * called with [AdError].
 *
 * @see [AdError]
 * @see [RewardedAd]
 * @see [RewardedLoadListener.onAdLoaded]
 * @see [RewardedLoadListener.onAdFailedToLoad]
 */
@Keep
public interface RewardedLoadListener {

    /**
     * Called when ad is loaded.
     *
     * @param rewardedAd [RewardedAd] object.
     *
     * @see [RewardedAd]
     */
    void onAdLoaded(RewardedAd rewardedAd);

    /**
     * Called when ad is failed to load.
     *
     * @param error Error as parameter of event.
     *
     * @see [AdError]
     */
    void onAdFailedToLoad(AdError error);
}
