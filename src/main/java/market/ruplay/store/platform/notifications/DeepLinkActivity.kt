package market.ruplay.store.platform.notifications

import android.content.Intent
import android.os.Bundle
import codec.Codec
import com.yandex.metrica.YandexMetrica
import d.m_2
import dagger.hilt.android.AndroidEntryPoint
import deeplink.MetricaDeepLinkHandler
import errors.ErrorMapper
import holders.CodecHolder
import javax.inject.Inject
import market.ruplay.store.views.root.RootActivity
import metrica.MetricaEventSender
import app.analytics.events.AppPushClicked2
import app.analytics.events.BackPushClicked2

@AndroidEntryPoint
class DeepLinkActivity : m_2() {

    @Inject
    lateinit var handleMetricaDeepLink: MetricaDeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val metricaDeepLinkHandler = handleMetricaDeepLink
        val intent = intent
        try {
            YandexMetrica.reportAppOpen(intent)

            // A launch with no data URI still reports its click, with an empty deep link.
            val deeplink = intent.dataString ?: ""
            val isFromBackNotification = intent.getBooleanExtra("isFromBack", false)
            val isFromAppNotification = intent.getBooleanExtra("isAppPush", false)

            // A sender of another type throws here; the catch below swallows it and navigation
            // still happens.
            val eventSender = metricaDeepLinkHandler.eventSender as MetricaEventSender
            // The back flag wins if both flags are set; with neither flag, no event is sent.
            if (isFromBackNotification) {
                eventSender.send(BackPushClicked2(deeplink))
            } else if (isFromAppNotification) {
                eventSender.send(AppPushClicked2(deeplink))
            }
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            ErrorMapper.recordException(e)
        }

        // Outside the try, so RootActivity opens even if analytics reporting fails.
        startMainActivity()
    }

    private fun startMainActivity() {
        val codec: Codec = CodecHolder.codec
        intent.dataString
        intent.action
        codec.log()
        val mainIntent = Intent(this, RootActivity::class.java).apply {
            data = intent.data
            // Clears the existing task so RootActivity becomes its root; finish() then removes
            // this activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(mainIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
