package ru.telvolin.analytics.sdk

import android.content.Context
import android.location.Location
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * Collects the data every event carries: the app and device ([StaticDataCollector]), the operator, launch and
 * last known place (dynamic), the installation id as client id. The place comes from the last
 * setLocation, resolved by [locationResolver].
 */
internal class AutoDataRepository(
    val context: Context,
    private val dispatcherHolder: DispatcherHolder,
    private val telephonyManager: TelephonyManager?,
    private val libBuildConfig: LibBuildConfig,
    private val settingsProvider: ConfigRepository,
    private val locationResolver: LocationResolver,
    private val sdkInitializer: ReferrerHandler,
    private val gaidProvider: GaidProvider,
    private val osAdapter: TimestampSource,
    private val launchId: String,
) : AutoDataSource {

    @Volatile
    private var address: AddressWrapper? = null

    override suspend fun fillEvent(event: InternalEvent): InternalEvent = withContext(dispatcherHolder.dispatcher) {
        val installId = settingsProvider.observeConfig().installId.orEmpty()
        val operator = telephonyManager?.networkOperator.orEmpty()
        val meta = event.meta
        val metrics = context.resources.displayMetrics
        event.copy(
            meta = meta.copy(
                clientId = installId,
                sr = "${metrics.widthPixels}x${metrics.heightPixels}",
                language = Locale.getDefault().toString(),
                appMeta = meta.appMeta.copy(
                    interactionType = meta.appMeta.interactionType.ifEmpty { "custom" },
                    appCity = address?.locality.orEmpty(),
                    countryIso = address?.countryCode.orEmpty(),
                    operatorName = telephonyManager?.networkOperatorName.orEmpty(),
                    // The operator code is the three-digit MCC followed by the MNC.
                    mcc = operator.take(3).toIntOrNull() ?: 0,
                    mnc = operator.drop(3).toIntOrNull() ?: 0,
                    launchId = launchId.toLongOrNull() ?: 0L,
                ),
                // The fingerprint test the event may carry (log_fp) is kept.
                appStatic = StaticDataCollector(this@AutoDataRepository).getStaticData()
                    .also { it.fingerprintTests = meta.appStatic.fingerprintTests },
            )
        )
    }

    override suspend fun fetchLocationInfo(lat: Double?, lon: Double?) {
        address = if (lat == null || lon == null) null
        else locationResolver.reverseGeocode(LocationWrapper(osAdapter.nowMillis(), null, lat, lon))
    }

    override suspend fun fetchLocationData(location: Location?) {
        address = location?.let { locationResolver.reverseGeocode(LocationWrapper(it.time, it, it.latitude, it.longitude)) }
    }

    /**
     * Only the Android id can be read here; the other device ids of the test stay null.
     */
    override suspend fun fetchFingerprint(): Fingerprint {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Fingerprint(
            fingerprintTest = "androidId:$androidId, deviceId:null, gsfId:null, mediaDrmId:null",
            fingerprintTestHash = listOf(androidId?.toIntOrZero(), null, null, null).joinToString("|")
        )
    }

    override suspend fun isFirstLaunch(): Boolean = settingsProvider.checkIsInstallationNew()

    override suspend fun fetchEventData(): Installation? = sdkInitializer.fetchReferrer()

    suspend fun getGaid(): String? = gaidProvider.loadGaid()

    /** The OAID comes from Huawei's services, which this build does not carry. */
    fun getOaid(): String? = null

    fun getDeviceInfo(): LibBuildConfig = libBuildConfig

    fun getAppInstallationId(): String? = settingsProvider.observeConfig().installId

    /** The vendor UI and its version from the first ROM property that is set, e.g. "MIUI V14". */
    @Suppress("UNCHECKED_CAST")
    fun getDeviceFirmware(): String? = (RomVersionNames.buildRomNameMap() as Map<String, String>).entries.firstNotNullOfOrNull { (property, name) ->
        SystemPropertyReader.getSystemProperty(property)?.takeIf { it.isNotEmpty() }?.let { "$name $it" }
    }

    override suspend fun getCookieId(): String = settingsProvider.observeConfig().installId.orEmpty()
}
