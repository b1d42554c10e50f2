/*
 * Receives an ad engine's events: close, shown, click, dismiss, failure with an AdError,
 * impression with its ImpressionData, last tick, and lists of tracking-event strings.
 */
package ru.melrivio.presentation.activity;

import java.util.List;

import ru.melrivio.ads.common.ImpressionData;
import ru.melrivio.ads.error.AdError;

public interface AdEngineEventListener {

    void onClose();

    void onAdShown();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(final AdError error);

    void onAdImpression(final ImpressionData impressionData);

    void onLastTick();

    void onTrackingEvent(final List<String> trackingEvents);

}
