/*
 * Factory for one MediationAdLoader per ad format: banner, interstitial, rewarded and native.
 * Every method takes a Context and a VoidCallback for loading-state changes. The banner loader
 * also takes a width and a height, and the native loader also takes a NativeCallback for its
 * response.
 */
package ru.elsator.mediation;

import android.content.Context;

import androidx.annotation.Keep;

import callbacks.VoidCallback;
import callbacks.NativeCallback;

@Keep
public interface MediationAdsRepository {

    MediationAdLoader getBannerLoader(
            Context context, int width, int height,
            VoidCallback onLoadingStateChanged
    );

    MediationAdLoader getInterstitialLoader(
            Context context,
            VoidCallback onLoadingStateChanged
    );

    MediationAdLoader getRewardedLoader(
            Context context,
            VoidCallback onLoadingStateChanged
    );

    MediationAdLoader getNativeLoader(
            Context context,
            NativeCallback onResponse,
            VoidCallback onLoadingStateChanged
    );

}
