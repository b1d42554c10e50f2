/*
 * Supplies the context attached to every analytics event, and answers the emitter's lookups for
 * ids, referrer and first launch. fillEvent is the main path: on the holder's dispatcher it merges
 * fetched parameters into the event's content object. It then returns a copy whose meta carries
 * the install id, screen size, locale and freshly built app and static data. location is shared
 * state that the fetch methods replace and the builders read.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import deviceid.DeviceIdSource
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Locale
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.events.contract.Parameters

/**
 * Collects the data every event carries: the app and device ([StaticDataCollector]), the operator, connection,
 * launch and last known place ([DynamicDataBuilder]), the installation id as client id. The place comes from the last
 * setLocation, resolved by [locationResolver].
 */
internal class AutoDataRepository(
    val context: Context,
    private val dispatcherHolder: DispatcherHolder,
    private val connectivityManager: ConnectivityManager?,
    val telephonyManager: TelephonyManager?,
    private val libBuildConfig: LibBuildConfig,
    private val settingsProvider: ConfigRepository,
    private val locationResolver: LocationResolver,
    private val referrerHandler: ReferrerHandler,
    private val gaidProvider: GaidProvider,
    private val timeSource: TimestampSource,
    private val launchId: String,
) : AutoDataSource {

    /**
     * Volatile because the fetch methods may write it on a different thread from the one building
     * events; only this class replaces it.
     */
    @Volatile
    var location: AddressWrapper? = null
        private set

    val launchIdText: String get() = launchId

    /** The active network's transport: Wi-Fi (first, as the emitter's network watch), ethernet, cellular, else unknown. */
    val connectionType: String
        get() = runCatching { connectivityManager?.run { getNetworkCapabilities(activeNetwork) } }.getOrNull().let {
            // The first matching branch wins, so a device on both Wi-Fi and cellular reports
            // Wi-Fi; any exception while reading, such as a missing network-state permission,
            // gives unknown.
            when {
                it == null -> Parameters.CONNECTION_TYPE_UNKNOWN
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Parameters.CONNECTION_TYPE_WIFI
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Parameters.CONNECTION_TYPE_ETHERNET
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Parameters.CONNECTION_TYPE_CELL
                else -> Parameters.CONNECTION_TYPE_UNKNOWN
            }
        }

    val deviceIpv4: String? get() = activeNetworkAddress(Inet4Address::class.java)

    val deviceIpv6: String? get() = activeNetworkAddress(Inet6Address::class.java)

    /** The active network's first address of the family, null when it has none or the network can't be read. */
    private fun activeNetworkAddress(family: Class<out InetAddress>): String? = runCatching {
        // Addresses are scanned in link order: with an IPv6 address followed by an IPv4 one,
        // deviceIpv4 gives the second and deviceIpv6 the first. Both are read afresh on every
        // access.
        connectivityManager?.run { getLinkProperties(activeNetwork) }?.linkAddresses
            ?.map { it.address }?.firstOrNull { family.isInstance(it) }?.hostAddress
    }.getOrNull()

    /** The device id comes from the device-id library, which this build does not carry: none. */
    @Suppress("UNUSED_PARAMETER")
    fun getDeviceId(source: DeviceIdSource): String? = null

    /** The fingerprint id (ma_mfid) comes from the same absent device-id library: empty. */
    fun getMfid(): String = ""

    /**
     * The passed event is not replaced, but its content object is filled in place; the returned
     * copy carries the new meta.
     */
    override suspend fun fillEvent(event: InternalEvent): InternalEvent = withContext(dispatcherHolder.dispatcher) {
        val installId = settingsProvider.observeConfig().installId.orEmpty()
        val meta = event.meta
        // The screen size goes out as width by height in pixels, e.g. 1080x2400; language is the
        // default locale's text, e.g. en_US.
        val metrics = context.resources.displayMetrics
        // The fetched event parameters join the event's own; the auth state is the event's.
        event.mmEvent.contentObject.putAll(getEventParams())
        event.copy(
            meta = meta.copy(
                clientId = installId,
                sr = "${metrics.widthPixels}x${metrics.heightPixels}",
                language = Locale.getDefault().toString(),
                appMeta = DynamicDataBuilder(this@AutoDataRepository).build().copy(authState = meta.appMeta.authState),
                // The fingerprint test the event may carry (log_fp) is kept.
                appStatic = StaticDataCollector(this@AutoDataRepository).getStaticData()
                    .also { it.fingerprintTests = meta.appStatic.fingerprintTests },
            )
        )
    }

    override suspend fun fetchLocationInfo(lat: Double?, lon: Double?) {
        // A missing coordinate clears the place instead of keeping an old one; otherwise the
        // current time is used as the fix time, with no Location attached.
        location = if (lat == null || lon == null) null
        else locationResolver.reverseGeocode(LocationWrapper(timeSource.nowMillis(), null, lat, lon))
    }

    override suspend fun fetchLocationData(location: Location?) {
        // A null Location also clears it; otherwise the fix's own time and coordinates are
        // geocoded.
        this.location = location?.let { locationResolver.reverseGeocode(LocationWrapper(it.time, it, it.latitude, it.longitude)) }
    }

    /**
     * Only the Android id can be read here; the other device ids of the test stay null.
     */
    override suspend fun fetchFingerprint(): Fingerprint {
        // When the Android id is null, both strings show null for it, so the hash becomes
        // null|null|null|null; otherwise the hash's first slot holds the toIntOrZero value.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Fingerprint(
            fingerprintTest = "androidId:$androidId, deviceId:null, gsfId:null, mediaDrmId:null",
            fingerprintTestHash = listOf(androidId?.toIntOrZero(), null, null, null).joinToString("|")
        )
    }

    override suspend fun isFirstLaunch(): Boolean = settingsProvider.checkIsInstallationNew()

    override suspend fun fetchEventData(): Installation? = referrerHandler.fetchReferrer()

    suspend fun getGaid(): String? = gaidProvider.loadGaid()

    /** The OAID comes from Huawei's services, which this build does not carry. */
    fun getOaid(): String? = null

    fun getDeviceInfo(): LibBuildConfig = libBuildConfig

    /**
     * Unlike getCookieId and the client id in fillEvent, a missing install id stays null here.
     */
    fun getAppInstallationId(): String? = settingsProvider.observeConfig().installId

    /** The vendor UI and its version from the first ROM property that is set, e.g. "MIUI V14". */
    @Suppress("UNCHECKED_CAST")
    fun getDeviceFirmware(): String? = (RomVersionNames.buildRomNameMap() as Map<String, String>).entries.firstNotNullOfOrNull { (property, name) ->
        SystemPropertyReader.getSystemProperty(property)?.takeIf { it.isNotEmpty() }?.let { "$name $it" }
    }

    override suspend fun getCookieId(): String = settingsProvider.observeConfig().installId.orEmpty()
}
