/*
 * Passes deep links and notification taps through. It reports the open to YandexMetrica, may send
 * a push-clicked event picked by intent extras, then starts RootActivity in a fresh task with the
 * same data URI and finishes. The handler holding the event sender is built in a context-available
 * listener, which runs during super.onCreate, before onCreate's body reads it.
 */
package market.ruplay.store.platform.notifications

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.di.providers.AppComponent
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import deeplink.MetricaDeepLinkHandler
import market.ruplay.store.views.root.RootActivity
import metrica.MetricaEventSender
import app.analytics.events.AppPushClicked
import app.analytics.events.BackPushClicked
import timber.log.Timber

@AndroidEntryPoint
class DeepLinkActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /** Set by ActivityInjector (its default kind) from the app's component, once. */
    var hasHandledLink = false
    lateinit var metricaDeepLinkHandler: MetricaDeepLinkHandler
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // ActivityInjector's default body: the handler is made from the app's component on the
        // first dispatch only.
        addOnContextAvailableListener {
            if (!hasHandledLink) {
                hasHandledLink = true
                val appComponent = (generatedComponent() as AppComponent).appComponent
                metricaDeepLinkHandler = MetricaDeepLinkHandler(appComponent.permissionProvider.get() as MetricaEventSender)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        try {
            YandexMetrica.reportAppOpen(intent)

            // An intent with no data URI gives an empty string, and that is what the event
            // carries.
            val deeplink = intent.dataString ?: ""
            val isFromBackNotification = intent.getBooleanExtra("isFromBack", false)
            val isFromAppNotification = intent.getBooleanExtra("isAppPush", false)

            val eventSender = metricaDeepLinkHandler.eventSender as MetricaEventSender
            // Both extras default to false; if both are true only BackPushClicked is sent, and if
            // neither, no event.
            if (isFromBackNotification) {
                eventSender.send(BackPushClicked(deeplink))
            } else if (isFromAppNotification) {
                eventSender.send(AppPushClicked(deeplink))
            }
        } catch (e: Exception) {
            // Any failure, an unset handler included, is only logged, so the redirect below still
            // runs.
            Timber.e(e)
        }

        startMainActivity()
    }

    private fun startMainActivity() {
        Timber.d("deep link %s, action %s", intent.dataString, intent.action)
        val mainIntent = Intent(this, RootActivity::class.java).apply {
            data = intent.data
            // CLEAR_TASK with NEW_TASK makes RootActivity the root of a new task, dropping any
            // activities already there.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(mainIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
