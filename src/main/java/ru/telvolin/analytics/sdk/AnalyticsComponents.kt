/*
 * Builds the SDK's object graph by hand: each component is a lazy property, so it is created on
 * first read and then reused, and reading one (such as analyticsApi) pulls in everything its
 * constructor arguments name. The enabled flag picks either the working tracker, emitter and
 * session controller or their Empty counterparts, and it also picks the database file name. All
 * DAOs come from one Room database, and the dispatcher holder, device info and clocks are single
 * shared instances. The lazy chain must stay free of cycles, because a property that reaches
 * itself during its own initialization would recurse without end.
 */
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
 * The constructor parameters are captured by the lazy initializers, so context must outlive this
 * object; launchId is only forwarded to AutoDataRepository, and the config supplies flowId and the
 * API settings.
 */
internal class AnalyticsComponents(
    context: Context,
    mtsAnalyticsConfig: MtsAnalyticsConfig2,
    launchId: String,
    enabled: Boolean
) {

    public companion object {
        /**
         * Appends a fixed suffix to the prefix and logs the result at verbose level; for example,
         * flowId "abc" gives "abc.analytics.db", and a disabled instance always gets
         * "empty.analytics.db".
         */
        @JvmStatic
        public fun databaseFileName(dbNamePrefix: String): String {
            val name = dbNamePrefix + ".analytics.db"
            Logger.v("DatabaseFilename", name)
            return name
        }
    }
    /**
     * The as? cast turns a missing or mismatched service into null, so consumers such as
     * AutoDataRepository and NetworkConnectionDataSource receive a nullable manager.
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
    val systemTimeClock: SystemTimeClock by lazy { SystemTimeClock() }
    val elapsedRealtimeClock: ElapsedRealtimeClock by lazy { ElapsedRealtimeClock() }
    val foregroundTracker: FlowProvider by lazy { ForegroundTracker(context) }

    /**
     * Shared by many components below, so all of them receive the same dispatcher holder instance.
     */
    // Its own getter name: getDispatcherHolder() below is the public accessor.
    @get:JvmName("dispatcherHolderLazy")
    private val dispatcherHolder: DispatcherHolder by lazy { DefaultDispatcherHolder() }
    // Its own getter name: getDeviceInfo() below is the public accessor.
    @get:JvmName("deviceInfoLazy")
    private val deviceInfo: LibBuildConfig by lazy { DeviceInfo() }

    // A disabled instance keeps its data in a separate "empty" database.
    // Its own getter name: getDatabase() below is the public accessor.
    @get:JvmName("databaseLazy")
    private val database: AnalyticsDatabase by lazy {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables instead of failing, which loses stored events and settings.
        // Multi-instance invalidation lets other instances opened on the same file see table
        // changes.
        Room.databaseBuilder(
            context,
            AnalyticsDatabase::class.java,
            databaseFileName(if (!enabled) "empty" else mtsAnalyticsConfig.flowId)
        ).fallbackToDestructiveMigration().enableMultiInstanceInvalidation().build()
    }

    public val sharedPrefsStorage: SharedPrefsStorage by lazy { SharedPrefsStorage(context) }

    /**
     * Reading this or any DAO below builds the database through getDatabase() if it does not exist
     * yet.
     */
    public val preferenceDao: PreferenceStore by lazy { getDatabase().preferenceDao() }
    public val preferenceRepository: ConfigRepository by lazy { PreferenceRepositoryImpl(dispatcherHolder, preferenceDao, sharedPrefsStorage) }
    /**
     * Reading this forces the tracker, session controller and emitter graphs into existence.
     * deviceInfo.reset() runs once, on first read, and does nothing for DeviceInfo.
     */
    public val analyticsApi: MtsAnalyticsApi by lazy {
        deviceInfo.reset()
        ReleaseAnalyticsApi(
            analyticsConfig = mtsAnalyticsConfig,
            trackerController = trackerController,
            sessionController = sessionController,
            emitterEventController = eventEmitter,
            dispatchers = dispatcherHolder
        )
    }

    public val trackerController: Tracker by lazy {
        // When disabled, this path builds none of eventEmitter, sessionController,
        // autoDataRepository or crashCollector.
        if (enabled) {
            TrackerControllerImpl(
                dispatcherHolder,
                eventEmitter,
                sessionController,
                autoDataRepository,
                crashCollector
            )
        } else {
            EmptyTracker()
        }
    }

    /**
     * A new AdvertisingIdProvider is created inline rather than kept as a member, so only this
     * repository holds it.
     */
    public val autoDataRepository: AutoDataSource by lazy {
        AutoDataRepository(
            context = context,
            dispatcherHolder = dispatcherHolder,
            connectivityManager = connectivityManager,
            telephonyManager = telephonyManager,
            libBuildConfig = deviceInfo,
            settingsProvider = preferenceRepository,
            locationResolver = locationResolver,
            referrerHandler = referrerHandler,
            gaidProvider = AdvertisingIdProvider(context),
            timeSource = systemTimeClock,
            launchId = launchId
        )
    }
    public val appSetIdProvider: EventProcessor by lazy { GoogleAppSetIdProvider(context = context) }
    public val referrerHandler: ReferrerHandler by lazy { ReferrerHandler(context = context) }
    public val sdkInitializer: Clearable by lazy { NoopSdkInitializer(context = context) }
    public val locationResolver: LocationResolver by lazy {
        GeocoderLocationResolver(
            context = context, libConfig = deviceInfo
        )
    }
    public val eventEmitter: EventDataSource by lazy {
        // The enabled emitter joins both event repositories, the network stack and the session
        // repository. Reading it also builds networkRepository, networkClient and
        // networkConnectionDataSource.
        if (enabled) {
            EventEmitter(
                commonEventsRepo = commonEventsRepository,
                errorEventsRepo = errorEventsRepository,
                configRepository = emitterConfigRepository,
                autoDataRepository = autoDataRepository,
                networkRepository = networkRepository,
                sessionRepository = sessionRepository,
                dispatchers = dispatcherHolder,
                elapsedTimeSource = elapsedRealtimeClock,
                timeSource = systemTimeClock,
                buildConfig = deviceInfo
            )
        } else {
            EmptyEmitterController()
        }
    }
    public val emitterConfigRepository: TrackerDao by lazy {
        EmitterConfigRepository(
            emitterConfigDao = emitterConfigDao
        )
    }

    public val commonEventsRepository: CommonEventsDao by lazy {
        CommonEventsRepositoryImpl(
            commonEventDao = commonEventDao, sessionWithRemovedEventDao = sessionWithRemovedEventDao
        )
    }
    public val errorEventsRepository: ErrorEventsDao by lazy {
        ErrorEventsRepositoryImpl(
            errorEventDao = errorEventDao, cachedCrashesSource = crashFileManager
        )
    }

    /**
     * Each DAO is fetched from the same database instance once and then cached by its lazy.
     */
    public val commonEventDao: CommonEventDao by lazy { getDatabase().commonEventDao() }
    public val emitterConfigDao: EmitterConfigDao by lazy { getDatabase().emitterConfigDao() }
    public val errorEventDao: ErrorEventDao by lazy { getDatabase().errorEventDao() }
    public val emitterStateDao: EmitterStateDao by lazy { getDatabase().emitterStateDao() }
    public val networkRepository: MessageRepository by lazy {
        NetworkRepositoryImpl(
            networkConfigDao = emitterStateDao,
            dispatcherProvider = dispatcherHolder,
            networkDataSource = networkClient,
            networkConnectionDataSource = networkConnectionDataSource
        )
    }
    public val networkClient: FlagRepository by lazy {
        NetworkClientImpl(
            context = context, libBuildConfig = deviceInfo
        )
    }
    public val networkConnectionDataSource: ScopeProvider by lazy {
        NetworkConnectionDataSource(
            context = context, connectivityManager = connectivityManager
        )
    }
    public val sessionController: WebSessionProvider by lazy {
        // foregroundTracker, built from context on first use, is the lifecycle input here; a
        // disabled instance gets EmptySessionController and leaves foregroundTracker unbuilt
        // through this path.
        if (enabled) SessionControllerImpl(
            dispatchers = dispatcherHolder,
            elapsedTimeSource = elapsedRealtimeClock,
            systemCurrentTimeSource = systemTimeClock,
            sessionRepository = sessionRepository,
            lifecycle = foregroundTracker
        )
        else EmptySessionController()
    }
    /**
     * sessionRepository is built even when disabled, because analyticsApi and EventEmitter both read it.
     */
    public val sessionRepository: SessionRepositoryImpl by lazy {
        SessionRepositoryImpl(
            sessionDao = sessionEntityDao,
            sessionConfigDao = sessionConfigDao,
            sessionWithRemovedEventDao = sessionWithRemovedEventDao
        )
    }

    public val sessionConfigDao: SessionConfigDao by lazy { getDatabase().sessionConfigDao() }
    public val sessionEntityDao: SessionEntityDao by lazy { getDatabase().sessionEntityDao() }
    public val sessionWithRemovedEventDao: SessionWithRemovedEventDao by lazy { getDatabase().sessionWithRemovedEventDao() }
    /**
     * Shares sessionEntityDao and crashFileManager with other components, so the same SessionDao and
     * CrashFileManager instances are used throughout.
     */
    public val crashCollector: CrashCollectorImpl by lazy {
        CrashCollectorImpl(
            dispatchers = dispatcherHolder,
            sessionDao = sessionEntityDao,
            cachedCrashesDataSource = crashFileManager,
            uncaughtExceptionsSource = uncaughtExceptionsDataSource
        )
    }
    public val crashFileManager: CrashFileManager by lazy {
        CrashFileManager(
            context = context, timeSource = systemTimeClock
        )
    }
    public val uncaughtExceptionsDataSource: UncaughtExceptionsDataSourceImpl by lazy {
        UncaughtExceptionsDataSourceImpl(
            context = context, timeSource = systemTimeClock
        )
    }

    /**
     * The first call runs the Room builder above, and later calls return that same instance.
     */
    public fun getDatabase(): AnalyticsDatabase {
        return database
    }

    public fun getDispatcherHolder(): DispatcherHolder {
        return dispatcherHolder
    }

    public fun getDeviceInfo(): LibBuildConfig {
        return deviceInfo
    }
}
