/*
 * Shows a fullscreen ad whose engine is handed over through an EngineHolder resolved from the SDK
 * container; if no engine is available, the activity finishes at once. The engine is cast to
 * FullscreenAdEngine and attached to this activity, and attached again whenever the orientation
 * changes; the system bars take the root view's background color. Pausing stops the tracker and
 * banks elapsed refresh time, resuming calls the engine's resume, and destruction reports any
 * error and drops the engine's references. Back presses are swallowed on both the legacy and the
 * API 33 back paths.
 */
package ru.elsator.ads.common

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher

import androidx.annotation.Keep
import androidx.core.view.WindowInsetsControllerCompat

import rq.BackCompat

import ru.elsator.AdEngine
import ru.elsator.AdLogger
import ru.elsator.EngineHolder
import ru.elsator.ErrorType
import ru.elsator.FullscreenAdEngine
import ru.elsator.R
import ru.elsator.SdkContextHolder

@Keep
class AdActivity : Activity() {

    private var engine: AdEngine? = null

    private fun onBack() {
        // Back navigation is ignored.
    }

    @BackCompat
    override fun onBackPressed() {
        onBack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        engine?.let {
            (it as FullscreenAdEngine).run {
                // Re-attaching only when the orientation really differs from the stored value
                // avoids rebuilding the layout on configuration changes that keep the orientation.
                if (newConfig.orientation != lastOrientation) {
                    lastOrientation = newConfig.orientation
                    attach(this@AdActivity, isFullscreen() || forceFullscreen)
                }
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var holder: EngineHolder? = null
        try {
            // A resolution failure is only logged; the holder then stays null, which leads to
            // finish() below.
            holder = SdkContextHolder.container().resolve<AdEngine, EngineHolder>(EngineHolder::class)
        } catch (e: Exception) {
            AdLogger.w("AdActivity was started after app was cleaned. Cancel")
        }
        val eng: AdEngine? = holder?.item
        if (eng == null) {
            finish()
        } else {
            eng.let {
                (it as FullscreenAdEngine).run {
                    val isFullscreen = isFullscreen() || forceFullscreen
                    lastOrientation = resources.configuration.orientation
                    attach(this@AdActivity, isFullscreen)

                    val bg = findViewById<View>(R.id.root).background as? ColorDrawable
                    // Falls back to black when the root background is not a ColorDrawable.
                    val color = bg?.color ?: Color.BLACK
                    window.statusBarColor = color
                    window.navigationBarColor = color

                    val insightsController = WindowInsetsControllerCompat(window, window.decorView)
                    // The light bar appearance, with dark icons, is used only when the ad is not
                    // fullscreen.
                    insightsController.isAppearanceLightStatusBars = !isFullscreen
                    insightsController.isAppearanceLightNavigationBars = !isFullscreen
                }
            }
        }

        engine = eng
        // Clears the holder so that the engine is reachable only through this activity's field
        // from here on.
        holder?.item = null

        // From API 33, back gestures arrive through OnBackInvokedDispatcher instead of
        // onBackPressed, so the same no-op is registered at overlay priority.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY) {
                onBack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        engine?.also { e ->
            (e as FullscreenAdEngine).run {
                tracker?.pause()

                refreshTimer?.apply {
                    // A non-null timerTask means the timer is running, so the time since startedAt
                    // is added to elapsedMs before the job is cancelled; for example, a timer
                    // started at 1000 ms and paused at 4000 ms adds 3000 ms.
                    if (timerTask != null) {
                        elapsedMs += System.currentTimeMillis() - startedAt
                        job?.cancel()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        engine?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.let {
            (it as FullscreenAdEngine).run {
                // A video creative that closes with no recorded error gets a MEDIA_ERROR with the
                // message below, because reportError then receives whatever error is set, which
                // may be null.
                if (ad.creative.video != null && error == null) {
                    error = ErrorType.MEDIA_ERROR.apply { message = "The video didn't have enough time to load" }
                }
                // After the report, the engine's references to the tracker, views, player,
                // handlers and loader are nulled so that it no longer holds this activity's
                // objects.
                tracker?.release(true)
                tracker = null
                eventSink().reportError(error)
                refreshTimer?.cancel()
                refreshTimer = null
                closeListener = null
                contentView = null
                videoPlayer = null
                clickHandler = null
                pendingIntent = null
                loader = null
            }
        }
    }
}
