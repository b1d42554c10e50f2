/*
 * Provides an advertising id. The first call with an empty cache reads the platform id, encrypts
 * it with IdCipher and stores it in the cache. Every call then returns the decrypted cached value.
 */
package ru.melrivio.domain.interactor.id

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.melrivio.data.cache.AdvertisingIdCache
import ru.melrivio.domain.logging.Logger

internal class GetSafeAdvertisingIdImpl(
    private val context: Context,
    private val advertisingIdCache: AdvertisingIdCache,
    private val idCipher: IdCipher,
) : GetSafeAdvertisingId {

    private suspend fun getAdvertisingId(): String? = withContext(Dispatchers.IO) {
        runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val adId = adInfo.id
            // Limited ad tracking or an id equal to EMPTY_GAID counts as no id, which makes exec
            // use its random fallback.
            return@runCatching if (adInfo.isLimitAdTrackingEnabled or (adId == EMPTY_GAID)) {
                null
            } else {
                adId
            }
        }.onFailure { Logger.w(it) }
            .getOrNull()
    }

    override suspend fun exec(): String {
        if (advertisingIdCache.get() == null) {
            // Falls back to a random id when no usable advertising id is available
            val advertisingId = getAdvertisingId() ?: UUID.randomUUID().toString()
            val encryptedId = idCipher.encrypt(advertisingId)
            advertisingIdCache.put(encryptedId)
        }
        // Returns an empty string if the cache is still empty or decryption returns null.
        return advertisingIdCache.get()?.let(idCipher::decrypt).orEmpty()
    }

    companion object {
        private const val EMPTY_GAID = "00000000-0000-0000-0000-000000000000"
    }
}
