/*
 * Mediation source with a key, a loader repository, an init method taking a Context and a
 * callback, and a logging switch.
 */
package ru.elsator.mediation;

import android.content.Context;

import androidx.annotation.Keep;

import callbacks.VoidCallback;

@Keep
public interface MediationComponent {

    String getMediationKey();

    MediationAdsRepository getRepository();

    void init(Context context, VoidCallback onInitialized);

    void enableLogging(boolean enable);
}
