package ru.melrivio.mediation;

import androidx.annotation.Keep;

import qc.a_2;

/**
 * Kept out of shrinking, since mediation adapters are looked up by this type.
 */
@Keep
public interface MediationComponent {

    /**
     * Key that identifies this mediation network.
     */
    String getMediationKey();

    void enableLogging(boolean enable);

    void init(a_2 callback);

    MediationAdsRepository getRepository();

}
