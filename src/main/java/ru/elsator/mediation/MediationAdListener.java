/*
 * Mediated ad callbacks: an id getter, a bid setter, and four ad event notifications.
 */
package ru.elsator.mediation;

import androidx.annotation.Keep;

@Keep
public interface MediationAdListener {

    String getId();

    void setBid(String bid);

    void onAdLoaded();

    void onImpression();

    void onCloseAd();

    void onAdClicked();
}
