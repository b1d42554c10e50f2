package market.ruplay.store.platform.services

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import repository.PushRepository
import app.analytics.events.BackPushShown
import app.ui3.getAppComponent
import app.push.PushTokenRegistrar
import app.config.AppConstants
import metrica.MetricaEventSender
import app.util2.ComponentHolder
import intents.PendingIntentFlags.immutable as immutablePendingIntentFlag
import app.push.loadLargeIcon
import market.ruplay.store.R
import market.ruplay.store.platform.notifications.DeepLinkActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Dependencies come from the generated component in onCreate, which runs before any message or
 * token callback.
 */
class PushService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Any()
    private var initialized = false
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var pushRegistrar: PushRepository
    private lateinit var constants: AppConstants

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock)  {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val appContext = applicationContext
        val appConstants = constants
        val dataPayload = message.data
        val builder = NotificationCompat.Builder(appContext, appContext.getString(R.string.back_channel))
        builder.setContentTitle(dataPayload["title"])
        builder.setContentText(dataPayload["body"])
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.ic_ruplay_push)
        // Doubles as the PendingIntent request code, so each push gets its own intent and
        // FLAG_UPDATE_CURRENT does not overwrite another push's deep link.
        val notificationId = SystemClock.elapsedRealtime().toInt()

        val intent = Intent(appContext, DeepLinkActivity::class.java)
        // Missing deeplink falls back to the main screen so the tap always opens something.
        val deeplink = dataPayload["deeplink"] ?: "https://shop.example/main"
        intent.data = Uri.parse(deeplink)
        intent.putExtra("isFromBack", true)
        builder.setContentIntent(PendingIntent.getActivity(appContext, notificationId, intent, immutablePendingIntentFlag or PendingIntent.FLAG_UPDATE_CURRENT))
        val iconUrl = dataPayload["iconUrl"]
        // Blocks until the large icon is loaded so it is set before build; this callback already
        // runs off the main thread.
        runBlocking(Dispatchers.IO) {
            loadLargeIcon(appContext, appConstants, iconUrl, builder, dataPayload)
        }
        val notification = builder.build()
        NotificationManagerCompat.from(appContext).notify(null, SystemClock.elapsedRealtime().toInt(), notification)
        (appContext.getAppComponent().permissionProvider.get() as MetricaEventSender).send(BackPushShown(link = deeplink))
    }

    override fun onNewToken(token: String) {
        // Registration runs asynchronously so the callback returns at once.
        scope.launch { pushRegistrar.registrar.register(token) }
    }

    override fun onCreate() {
        // Guards against assigning dependencies twice; super.onCreate still runs every time.
        if (!initialized) {
            initialized = true
            val entryPoint = (generatedComponent() as ComponentHolder).component
            pushRegistrar = PushRepository(entryPoint.dependencyFactory.get() as PushTokenRegistrar)
            constants = entryPoint.contextFactory.get() as AppConstants
        }
        super.onCreate()
    }
}
