/*
 * Turns a location's latitude and longitude into a locality and country code with the platform
 * Geocoder. On Android 13 and later it suspends until GeocodeCallback resumes it. On older
 * releases it calls the blocking lookup inside runCatching. Each failure path logs and returns
 * null instead of throwing.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.Locale

internal class GeocoderLocationResolver(
    private val context: Context,
    private val libConfig: LibBuildConfig
) : LocationResolver {

    /**
     * NewApi lint is suppressed because the listener overload is only reached inside the
     * libConfig.isTiramisuOrLater() branch.
     */
    @SuppressLint("NewApi")
    override suspend fun reverseGeocode(location: LocationWrapper): AddressWrapper? =
        if (location.latitude != null && location.longitude != null) {
            if (libConfig.isTiramisuOrLater()) {
                suspendCancellableCoroutine { continuation ->
                    try {
                        // Up to 3 results are requested, but only the first one is used.
                        Geocoder(context, Locale.getDefault()).getFromLocation(
                            location.latitude,
                            location.longitude,
                            3,
                            GeocodeCallback(continuation, this)
                        )
                    } catch (exc: Exception) {
                        Logger.d("LOCATION", "Can't geocode")
                        // A synchronous exception resumes the continuation here, so the coroutine
                        // does not keep waiting for a callback.
                        continuation.resumeWith(Result.success(null))
                    }
                }
            } else {
                // This blocks the caller's thread. A null list or no match gives an AddressWrapper
                // with empty fields, while a thrown exception gives null.
                runCatching {
                    @Suppress("DEPRECATION")
                    Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.latitude, location.longitude, 3)
                        ?.firstOrNull()
                        .let { firstAddr ->
                            AddressWrapper(
                                locality = firstAddr?.locality.orEmpty(),
                                countryCode = firstAddr?.countryCode.orEmpty()
                            )
                        }
                }.onFailure {
                    Logger.d("LOCATION", "Can't geocode")
                }.getOrNull()
            }
        } else {
            // If either coordinate is missing, the lookup is skipped entirely.
            Logger.d("LOCATION", "Can't geocode")
            null
        }

}
