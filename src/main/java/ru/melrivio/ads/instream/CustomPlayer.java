/*
 * Styling hooks for a player: colors, a loader resource, and progress bar visibility.
 */
package ru.melrivio.ads.instream;

import androidx.annotation.Keep;

@Keep
public interface CustomPlayer {

    void setProgressBarColor(int color);

    void setBackground(int color);

    void setLoaderRes(int id, int color);

    void showProgressBar(boolean isShow);
}
