/*
 * Reports a loaded image by its Integer ID, or a failure without details.
 */
package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

@Keep
public interface AdImageListener {

    void onImageLoaded(Integer imageID);

    void onImageLoadFailed();
}
