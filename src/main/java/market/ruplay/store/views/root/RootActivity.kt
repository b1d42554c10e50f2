/*
 * Root activity that fills its dependencies from the generated component once a context is
 * available. onCreate then registers a notification-permission launcher, computes window size
 * classes, sets the Compose content and starts a background launch task. The injected flag means
 * repeated context callbacks keep the first values. onStart registers notification channels while
 * notifications are enabled, and onNewIntent passes deep links to the navigation controller.
 */
package market.ruplay.store.views.root

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.install.recovery.BaseActivity
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import options.SettingsStorage
import app.di.providers.AppComponent
import app.di.providers.AppComponent2
import app.content.ContentRepositoryFacade
import metrica.MetricaEventSender
import store.domain.Store
import store.domain.SyncAppStatusAction
import androidx.window.layout.WindowMetricsCalculator
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.core.app.NotificationManagerCompat
import app.navigation4.NotificationPermissionCallback
import rootui.RootLaunchTask
import app.theme.WindowSizeConfig
import app.theme.WindowWidthClass

class RootActivity : BaseActivity() {
    /**
     * Set on the first onContentReady call, so later calls do not replace the injected fields.
     */
    var injected = false
    var holder: AppSettings? = null

    var navController: NavController? = null
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var requestPermission: ActivityResultLauncher<String>
    lateinit var windowSizeConfig: WindowSizeConfig
    /**
     * Created on first access, from the application context rather than the activity.
     */
    val settings: SettingsStorage by lazy { AppSettings(applicationContext) }

    init {
        // ActivityInjector's kind 5 body.
        addOnContextAvailableListener { onContentReady() }
    }

    public override fun onContentReady() {
        if (!injected) {
            injected = true
            // The activity component holds the singleton graph the fields come from.
            val component = (generatedComponent() as AppComponent).appComponent
            syncApp = component.notificationProvider.get() as SyncAppStatusAction
            cancelInstallWorkerInteractor = AppComponent2.createAppInstallerHelper(component)
            sendMetricaStatisticsEvent = component.contentFacadeProvider.get() as ContentRepositoryFacade
            clearApkFiles = component.ioProvider.get() as Store
            clearAllNotifications = component.createUpdateCheckHelper()
            updateAppAction = AppComponent2.createMapper(component)
            sendMetricaEvent = component.permissionProvider.get() as MetricaEventSender
            fetchUpdates = AppComponent2.createManager(component)
            this.holder = component.xdHttpClient.get() as AppSettings
        }
    }

    /**
     * Each block builds a channel from a string-resource id and name; below API 26 nothing is
     * created. This runs on every onStart, and creating a channel whose id already exists does not
     * reset the importance the user has chosen.
     */
    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId1 = getString(2131886511)
            val name1 = getString(2131886510)
            val channel1 = NotificationChannel(channelId1, name1, NotificationManager.IMPORTANCE_DEFAULT)
            NotificationManagerCompat.from(this).createNotificationChannel(channel1)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId1 = getString(2131886515)
            val name1 = getString(2131886514)
            // This is the only channel created with IMPORTANCE_HIGH; the rest use the default
            // level.
            val channel1 = NotificationChannel(channelId1, name1, NotificationManager.IMPORTANCE_HIGH)
            NotificationManagerCompat.from(this).createNotificationChannel(channel1)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId1 = getString(2131886513)
            val name1 = getString(2131886512)
            val channel1 = NotificationChannel(channelId1, name1, NotificationManager.IMPORTANCE_DEFAULT)
            NotificationManagerCompat.from(this).createNotificationChannel(channel1)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId1 = getString(2131886517)
            val name1 = getString(2131886516)
            val channel1 = NotificationChannel(channelId1, name1, NotificationManager.IMPORTANCE_DEFAULT)
            NotificationManagerCompat.from(this).createNotificationChannel(channel1)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId1 = getString(2131886513)
            val name1 = getString(2131886512)
            val channel1 = NotificationChannel(channelId1, name1, NotificationManager.IMPORTANCE_DEFAULT)
            NotificationManagerCompat.from(this).createNotificationChannel(channel1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it runs in onCreate.
        requestPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback(this)
        )
        // Content draws behind the system bars, so the Compose tree has to apply insets itself.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        val density = getApplicationContext().getResources().getDisplayMetrics().density
        // These bounds are in pixels, hence the division by density below.
        val rect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        val sizeClasses = WindowWidthClass.widthClasses
        // Window size classes are computed from the bounds in dp
        val valueOf = WindowWidthClass.of(rect.width() / density)
        // Example: bounds of 1080 by 2400 px at density 2.75 give 392.7 dp wide and about 872.7 dp
        // high, each passed to WindowWidthClass.of.
        val valueOf2 = WindowWidthClass.of(rect.height() / density)
        // The height class is passed first and the width class second.
        windowSizeConfig = WindowSizeConfig(valueOf2, valueOf)
        // Both lateinit fields are assigned above, so they are set before this content is
        // composed.
        setContent { RootContent(this) }
        // The task runs on the IO dispatcher and is cancelled with lifecycleScope when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = RootLaunchTask(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is handed on only after the controller has been set; until then it is ignored.
        navController?.handleDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()
        // While notifications are disabled, channel creation is skipped and tried again on the
        // next start.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            createNotificationChannels()
        }
    }
}
