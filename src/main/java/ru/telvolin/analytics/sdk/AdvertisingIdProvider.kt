package ru.telvolin.analytics.sdk

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Provides the user advertising identifier.
 *
 * @param context context used to query the identifier
 */
class AdvertisingIdProvider(
    private val context: Context,
) : GaidProvider {

    /**
     * Fetches the advertising identifier.
     *
     * @return advertising identifier or null in case of any error
     */
    override suspend fun loadGaid(): String? = suspendCancellableCoroutine { continuation ->
        try {
            // This is a blocking call, run directly inside the suspending block, so it blocks the
            // caller's thread.
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            // Resumes with the id even when it is null.
            continuation.resume(id)
        } catch (e: Exception) {
            // Any failure while querying yields null.
            continuation.resume(null)
        }
    }
}
