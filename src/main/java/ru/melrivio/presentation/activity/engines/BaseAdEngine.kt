/*
 * Runs a full-screen native ad inside an activity. It inflates layoutRes, wires the action, close
 * and menu buttons, and reports lifecycle events to eventListener. A countdown timer shows the
 * remaining ticks and then reveals the close button, and a separate delay timer reports the
 * impression. Both timers are created once and survive the views being rebuilt on rotation. They
 * pause and resume with the activity and are cancelled and dropped on destroy. setupUi creates
 * them only for ImageMedia; other media must call setupTimers themselves.
 */
package ru.melrivio.presentation.activity.engines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.melrivio.R
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.domain.logging.Logger
import ru.melrivio.presentation.activity.AdActivityEngine
import ru.melrivio.presentation.activity.AdEngineEventListener
import ru.melrivio.presentation.dialog.InfoDialog
import ru.melrivio.util.extension.setOnSingleClickListener
import ru.melrivio.util.timer.TickTimer
import androidx.browser.customtabs.CustomTabsIntent

abstract class BaseAdEngine(val ad: NativeAdItem) : AdActivityEngine {

    override val shouldCloseOnBack: Boolean = false

    /**
     * Stays null until onActivityCreated runs; onActivityConfigurationChanged compares against it
     * so that only a real orientation change rebuilds the views.
     */
    var lastOrientation: Int? = null

    abstract val closeDelay: Long

    abstract val mainColor: Int

    abstract val layoutRes: Int

    abstract val eventListener: AdEngineEventListener

    private var infoDialog: InfoDialog? = null

    private var countdownTimer: TickTimer? = null
    private var countdownView: TextView? = null
    private var closeButton: ImageView? = null
    /**
     * onActivityResumed runs on every resume, and this flag limits onAdShown to the first one.
     */
    private var adWasShown = false

    private var impressionTimer: TickTimer? = null

    open fun close(activity: Activity) {
        closeActivity(activity)
    }

    private fun closeActivity(activity: Activity) {
        eventListener.onClose()
        activity.finish()
    }

    private fun onMenuClick(activity: Activity) {
        // Only one info dialog shows at a time; the dialog's callback closes the activity through
        // closeActivity, so onClose is reported.
        if (infoDialog == null || !infoDialog!!.isShowing) {
            val dialog = InfoDialog(
                activity,
                ad.logo,
                ad.age,
                ad.juristicInfo
            ) { closeActivity(activity) }

            dialog.show()
            infoDialog = dialog
        }
    }

    private fun setupImpressionTimer() {
        // The null check stops repeated setupUi calls, such as after rotation, from creating a
        // second timer.
        if (impressionTimer == null) {
            impressionTimer = TickTimer.createDelay(1000) {
                eventListener.onAdImpression(null)
            }
        }
    }

    open fun onLastTick() {}

    fun setupCountdownTimer(duration: Long) {
        if (countdownTimer == null) {
            countdownTimer = TickTimer.createTick(
                duration,
                { tick ->
                    if (tick == 1) {
                        eventListener.onLastTick()
                        onLastTick()
                    }

                    updateCountdown(tick)
                }
            )
        }
    }

    fun setupTimers(duration: Long, updateUI: Boolean = false) {
        setupImpressionTimer()
        setupCountdownTimer(duration)
        // Without updateUI the timers are only created and start at the next onActivityResumed.
        if (updateUI) {
            countdownTimer?.startOrResume()
            impressionTimer?.startOrResume()
        }
    }

    private fun updateCountdown(tick: Int) {
        // A tick of 3 writes "3" into the countdown; tick 0 hides the countdown and shows the
        // close button.
        if (tick == 0) {
            closeButton?.visibility = View.VISIBLE
            countdownView?.visibility = View.GONE

        } else {
            countdownView?.text = tick.toString()
        }
    }

    open fun setContentView(activity: Activity) {
        activity.setContentView(layoutRes)
    }

    override fun onActivityConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        // Other configuration changes keep the current views; a rotation inflates the layout
        // again, so setupUi must find the new views.
        if (lastOrientation == null || newOrientation != lastOrientation) {
            lastOrientation = newConfig.orientation
            setContentView(activity)
            setupUi(activity)
        }
    }

    override fun onActivityCreated(activity: Activity) {
        // Recording the orientation here means a later configuration change with the same
        // orientation does not rebuild the views.
        lastOrientation = activity.resources.configuration.orientation
        setContentView(activity)
        setupUi(activity)
    }

    override fun onActivityDestroyed() {
        eventListener.onAdDismissed()

        // Views and timers are dropped so a later activity starts from fresh state, since setup
        // only creates timers that are null.
        countdownTimer?.cancel()
        impressionTimer?.cancel()

        countdownTimer = null
        impressionTimer = null

        infoDialog = null
        countdownView = null
        closeButton = null
    }

    override fun onActivityPaused() {
        countdownTimer?.pause()
        impressionTimer?.pause()
    }

    override fun onActivityResumed() {
        if (!adWasShown) {
            adWasShown = true
            eventListener.onAdShown()
        }
        countdownTimer?.startOrResume()
        impressionTimer?.startOrResume()
    }

    open fun setupUi(activity: Activity) {
        activity.findViewById<AppCompatButton>(R.id.actionButton)?.run {
            text = ad.actionButton ?: context.getString(R.string.bazar_ads_default_action_button_text)
            setOnSingleClickListener {
                onAdClicked(activity)
            }
        }
        closeButton = activity.findViewById(R.id.closeBtn)
        countdownView = activity.findViewById(R.id.countdown)

        // An existing countdown is kept across rebuilds, so the remaining time carries over after
        // a rotation.
        if (ad.media is ImageMedia) setupTimers(closeDelay)

        countdownTimer?.also {
            // The rebuilt views are synced to the running timer; if the tick is already 0, the
            // close button shows at once.
            updateCountdown(it.currentTick)
        }

        closeButton?.setOnSingleClickListener {
            close(activity)
        }

        activity.findViewById<AppCompatImageView>(R.id.menuBtn)?.setOnSingleClickListener {
            onMenuClick(activity)
        }
    }

    fun onAdClicked(context: Context) {
        // The click is reported before the link is opened, so it counts even if parsing or
        // starting the activity throws; that exception is only logged.
        eventListener.onAdClick()
        try {
            // A fresh intent is built for every click to open the ad link
            val clickIntent = CustomTabsIntent.Builder().build().intent
            clickIntent.data = Uri.parse(ad.link)
            ContextCompat.startActivity(context, clickIntent, null)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }
}
