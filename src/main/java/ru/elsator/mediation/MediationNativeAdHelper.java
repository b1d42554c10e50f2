/*
 * Native ad support operations: unbinding a NativeAdView, typed view lookup by id, reading an int
 * colour from a Bitmap, and image loading.
 */
package ru.elsator.mediation;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Keep;

import callbacks.BooleanCallback;

import ru.elsator.ads.nativeads.view.NativeAdView;

@Keep
public interface MediationNativeAdHelper {

    void unbindAd(NativeAdView adView, BooleanCallback isPlayingChangedListener);

    <T extends View> T findView(View view, int id, boolean required);

    int getMainColor(Bitmap bitmap);

    /**
     * Takes a main path and a backup path, plus a socialAdType string.
     */
    Bitmap loadImage(String mainPath, String backupPath, String socialAdType);
}
