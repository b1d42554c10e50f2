/*
 * Lets the ad activity hand its lifecycle and configuration changes to one engine, which also
 * decides back-key handling; only creation and configuration changes receive the Activity.
 */
package ru.melrivio.presentation.activity

import android.app.Activity
import android.content.res.Configuration

/**
 * Lifecycle callbacks passed on from the ad activity to the engine that draws the ad.
 */
interface AdActivityEngine {
    /**
     * True when the back key should close the ad.
     */
    val shouldCloseOnBack: Boolean

    fun onActivityConfigurationChanged(activity: Activity, newConfig: Configuration)

    fun onActivityCreated(activity: Activity)

    fun onActivityDestroyed()

    fun onActivityPaused()

    fun onActivityResumed()
}
