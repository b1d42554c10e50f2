/*
 * Activity that takes its AdActivityEngine from a holder in the BazarAds graph when it is created
 * and forwards lifecycle and configuration events to that engine. The holder slot is cleared after
 * each take, so an engine reaches at most one activity. When no engine is waiting, the activity
 * finishes at once. Back presses close it only when the engine's shouldCloseOnBack allows it.
 */
package ru.melrivio.ads.common

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.Keep
import ru.melrivio.domain.BazarAds
import ru.melrivio.presentation.activity.AdActivityEngine
import ru.melrivio.presentation.activity.AdActivityEngineHolder

/**
 * Activity driven by the engine taken from AdActivityEngineHolder
 */
@Keep
class AdActivity : Activity() {

    private var engine: AdActivityEngine? = null

    /**
     * With no engine, back presses are swallowed, though onCreate has already called finish in
     * that case.
     */
    override fun onBackPressed() {
        if (engine != null && engine!!.shouldCloseOnBack) super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        engine?.onActivityConfigurationChanged(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = BazarAds.graph.getProperty(AdActivityEngineHolder::class)
        engine = holder.activityEngine
        if (engine == null) {
            finish()
        } else {
            engine!!.onActivityCreated(this)
        }
        // The slot is cleared even when it was empty, so a later AdActivity cannot pick up this
        // same engine.
        holder.activityEngine = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (engine != null) engine!!.onActivityDestroyed()
    }

    override fun onPause() {
        super.onPause()
        if (engine != null) engine!!.onActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        if (engine != null) engine!!.onActivityResumed()
    }
}
