package ru.melrivio.presentation.activity;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Lifecycle callbacks passed on from the ad activity to the engine that draws the ad.
 */
public interface AdActivityEngine {

    /**
     * True when the back key should close the ad.
     */
    boolean getShouldCloseOnBack();

    void onActivityConfigurationChanged(final Activity activity, final Configuration configuration);

    void onActivityCreated(final Activity activity);

    void onActivityDestroyed();

    void onActivityPaused();

    void onActivityResumed();

}
