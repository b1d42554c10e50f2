package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import androidx.room.Room
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi

/**
 * Holds the lazily built object graph of the analytics SDK; each dependency is created on first
 * access and then reused for the lifetime of this instance.
 */
internal class AnalyticsComponents(
    context: Context,
    mtsAnalyticsConfig: MtsAnalyticsConfig2,
    launchId: String,
    enabled: Boolean
) {

    public companion object {
        @JvmStatic
        public fun databaseFileName(dbNamePrefix: String): String {
            // The prefix is used as given, so "abc" yields "abc.analytics.db".
            val name = dbNamePrefix + ".analytics.db"
            Logger.v("DatabaseFilename", name)
            return name
        }
    }
    /**
     * A null result from the cast, not an exception, is what consumers see when the service is
     * absent or of another type.
     */
    val connectivityManager: ConnectivityManager? by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    val telephonyManager: TelephonyManager? by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    val windowManager: WindowManager? by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    }
    val telemetry: SystemTimeClock by lazy { SystemTimeClock() }
    val storage: ElapsedRealtimeClock by lazy { ElapsedRealtimeClock() }
    val networkInfo: FlowProvider by lazy { ForegroundTracker(context) }

    /**
     * Shared by many components below, so all of them receive the same dispatcher holder instance.
     */
    // Its own getter name: getSdkInfo() below is the public accessor.
    @get:JvmName("sdkInfoLazy")
    private val sdkInfo: DispatcherHolder by lazy { DefaultDispatcherHolder() }
    // Its own getter name: getDeviceInfo() below is the public accessor.
    @get:JvmName("deviceInfoLazy")
    private val deviceInfo: LibBuildConfig by lazy { DeviceInfo() }

    // A disabled instance keeps its data in a separate "empty" database.
    // Its own getter name: getDatabase() below is the public accessor.
    @get:JvmName("databaseLazy")
    private val database: AnalyticsDatabase by lazy {
        // Destructive migration means a schema version change drops the stored cache instead of
        // failing to open; multi-instance invalidation lets other processes opening the same file
        // see changes.
        Room.databaseBuilder(
            context,
            AnalyticsDatabase::class.java,
            databaseFileName(if (!enabled) "empty" else mtsAnalyticsConfig.flowId)
        ).fallbackToDestructiveMigration().enableMultiInstanceInvalidation().build()
    }

    public val identity: SharedPrefsStorage by lazy { SharedPrefsStorage(context) }

    /**
     * All DAOs come from the same lazily opened database, so touching any of them opens the file.
     */
    public val dao: PreferenceStore by lazy { getDatabase().preferenceDao() }
    public val syncProvider: ConfigRepository by lazy { PreferenceRepositoryImpl(sdkInfo, dao, identity) }
    /**
     * reset() runs on deviceInfo before the API object is built, and only on the first access.
     */
    public val sessionManager: MtsAnalyticsApi by lazy {
        deviceInfo.reset()
        ReleaseAnalyticsApi(
            analyticsConfig = mtsAnalyticsConfig,
            trackerController = configStore,
            sessionController = uploader,
            emitterEventController = eventSender,
            dispatchers = sdkInfo
        )
    }

    /**
     * When disabled, an EmptyTracker is returned and none of the tracker's dependencies are forced
     * into existence.
     */
    public val configStore: Tracker by lazy {
        if (enabled) {
            TrackerControllerImpl(
                sdkInfo,
                eventSender,
                uploader,
                eventCollector,
                senderPipeline
            )
        } else {
            EmptyTracker()
        }
    }

    public val eventCollector: AutoDataSource by lazy {
        AutoDataRepository(
            context = context,
            dispatcherHolder = sdkInfo,
            connectivityManager = connectivityManager,
            telephonyManager = telephonyManager,
            libBuildConfig = deviceInfo,
            settingsProvider = syncProvider,
            locationResolver = locationMonitor,
            sdkInitializer = networkState,
            gaidProvider = AdvertisingIdProvider(context),
            osAdapter = telemetry,
            launchId = launchId
        )
    }
    public val deviceState: EventProcessor by lazy { GoogleAppSetIdProvider(context = context) }
    public val networkState: ReferrerHandler by lazy { ReferrerHandler(context = context) }
    public val signalMonitor: Clearable by lazy { NoopSdkInitializer(context = context) }
    public val locationMonitor: LocationResolver by lazy {
        GeocoderLocationResolver(
            context = context, libConfig = deviceInfo
        )
    }
    /**
     * The disabled branch avoids constructing the emitter and, with it, the repositories and DAOs
     * it would pull in.
     */
    public val eventSender: EventDataSource by lazy {
        if (enabled) {
            EventEmitter(
                commonEventsRepo = eventEncoder,
                errorEventsRepo = eventSerializer,
                configRepository = receiverProvider,
                autoDataRepository = eventCollector,
                networkRepository = metricCollector,
                sessionRepository = pipeline,
                dispatchers = sdkInfo,
                elapsedTimeSource = storage,
                timeSource = telemetry,
                buildConfig = deviceInfo
            )
        } else {
            EmptyEmitterController()
        }
    }
    public val receiverProvider: TrackerDao by lazy {
        EmitterConfigRepository(
            emitterConfigDao = sessionStore
        )
    }

    public val eventEncoder: CommonEventsDao by lazy {
        CommonEventsRepositoryImpl(
            commonEventDao = batchBuilder, sessionWithRemovedEventDao = clock
        )
    }
    public val eventSerializer: ErrorEventsDao by lazy {
        ErrorEventsRepositoryImpl(
            errorEventDao = eventWriter, cachedCrashesSource = eventQueue
        )
    }

    /**
     * Property names do not match the DAOs they hold, for example eventWriter holds errorEventDao();
     * go by the getter called, not the name.
     */
    public val batchBuilder: CommonEventDao by lazy { getDatabase().commonEventDao() }
    public val sessionStore: EmitterConfigDao by lazy { getDatabase().emitterConfigDao() }
    public val eventWriter: ErrorEventDao by lazy { getDatabase().errorEventDao() }
    public val jobScheduler: EmitterStateDao by lazy { getDatabase().emitterStateDao() }
    public val metricCollector: MessageRepository by lazy {
        NetworkRepositoryImpl(
            networkConfigDao = jobScheduler,
            dispatcherProvider = sdkInfo,
            networkDataSource = sensorCollector,
            networkConnectionDataSource = wifiCollector
        )
    }
    public val sensorCollector: FlagRepository by lazy {
        NetworkClientImpl(
            context = context, libBuildConfig = deviceInfo
        )
    }
    public val wifiCollector: ScopeProvider by lazy {
        NetworkConnectionDataSource(
            context = context, connectivityManager = connectivityManager
        )
    }
    /**
     * SessionControllerImpl and SessionRepositoryImpl reference each other only through lazy
     * properties, so construction order is decided by whichever is read first.
     */
    public val uploader: WebSessionProvider by lazy {
        if (enabled) SessionControllerImpl(
            dispatchers = sdkInfo,
            elapsedTimeSource = storage,
            systemCurrentTimeSource = telemetry,
            sessionRepository = pipeline,
            lifecycle = networkInfo
        )
        else EmptySessionController()
    }
    /**
     * pipeline is built even when disabled, because sessionManager and EventEmitter both read it.
     */
    public val pipeline: SessionRepositoryImpl by lazy {
        SessionRepositoryImpl(
            sessionDao = batchStore,
            sessionConfigDao = retryPolicy,
            sessionWithRemovedEventDao = clock
        )
    }

    public val retryPolicy: SessionConfigDao by lazy { getDatabase().sessionConfigDao() }
    public val batchStore: SessionEntityDao by lazy { getDatabase().sessionEntityDao() }
    public val clock: SessionWithRemovedEventDao by lazy { getDatabase().sessionWithRemovedEventDao() }
    /**
     * Shares batchStore and eventQueue with other components, so the same SessionDao and
     * CrashFileManager instances are used throughout.
     */
    public val senderPipeline: CrashCollectorImpl by lazy {
        CrashCollectorImpl(
            dispatchers = sdkInfo,
            sessionDao = batchStore,
            cachedCrashesDataSource = eventQueue,
            uncaughtExceptionsSource = scheduler
        )
    }
    public val eventQueue: CrashFileManager by lazy {
        CrashFileManager(
            context = context, timeSource = telemetry
        )
    }
    public val scheduler: UncaughtExceptionsDataSourceImpl by lazy {
        UncaughtExceptionsDataSourceImpl(
            context = context, timeSource = telemetry
        )
    }

    /**
     * Forces creation of the database on first call; its file name depends on enabled and the
     * config flowId.
     */
    public fun getDatabase(): AnalyticsDatabase {
        return database
    }

    public fun getSdkInfo(): DispatcherHolder {
        return sdkInfo
    }

    public fun getDeviceInfo(): LibBuildConfig {
        return deviceInfo
    }
}
