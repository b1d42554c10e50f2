/*
 * Adapts the Android 13+ Geocoder listener to a suspended coroutine by resuming the given
 * continuation with either an address or null.
 */
package ru.telvolin.analytics.sdk

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CancellableContinuation

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal class GeocodeCallback(
    private val continuation: CancellableContinuation<AddressWrapper?>,
    private val resolver: GeocoderLocationResolver
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        // An empty list still resumes with an AddressWrapper whose locality and country code are
        // empty strings, not with null.
        addresses.firstOrNull().let { firstAddr ->
            continuation.resumeWith(Result.success(AddressWrapper(
                locality = firstAddr?.locality.orEmpty(),
                countryCode = firstAddr?.countryCode.orEmpty())))
        }
    }

    /**
     * Errors resume successfully with null, so the caller gets no address instead of an exception.
     */
    override fun onError(errorMessage: String?) {
        continuation.resumeWith(Result.success(null))
    }
}
