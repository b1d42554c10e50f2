package ru.melrivio.ads.instream;

import android.view.ViewGroup;

import androidx.annotation.Keep;

import functions.Function1;

/**
 * In-stream video ad controls, from playback through view attachment.
 */
@Keep
public interface InstreamAd {

    int getVideoCount();

    void setInstreamAdPlaybackListener(InstreamAdPlaybackListener listener);

    void handleClick();

    void skip();

    void setVolume(float volume);

    void start();

    void stop();

    void attachPlayerView(ViewGroup view);

    /**
     * The function receives what is to be customized.
     */
    void customize(Function1 function);
}
