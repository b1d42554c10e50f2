/*
 * Starts a load for a request with a BooleanCallback named onFinish, and can be cancelled.
 */
package ru.elsator.mediation;

import androidx.annotation.Keep;

import callbacks.BooleanCallback;

@Keep
public interface MediationAdLoader {

    void start(MediationRequest request, BooleanCallback onFinish);

    void cancel();

}
