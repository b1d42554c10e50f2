/*
 * Extends MediationAdListener with one extra callback, onReward, for rewarded ads.
 */
package ru.elsator.mediation;

import androidx.annotation.Keep;

@Keep
public interface MediationRewardedAdListener extends MediationAdListener {

    void onReward();
}
