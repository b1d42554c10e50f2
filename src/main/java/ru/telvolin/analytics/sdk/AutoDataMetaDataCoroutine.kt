/*
 * Builds an InternalMeta by starting dynamic and static data collection together on the
 * repository's IO dispatcher, waiting for both, then adding client id, screen resolution, default
 * locale, a new session and a random number. Both async blocks start before either is awaited, so
 * the two collectors run at the same time.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextLong

class AutoDataMetaDataCoroutine(
    private val repository: AutoDataRepositoryImpl,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) : InternalMeta {
        val dynamic = scope.async {
            withContext(repository.dispatchers.io()) { DynamicDataBuilder.build(repository) }
        }
        val static = scope.async {
            withContext(repository.dispatchers.io()) { StaticDataCollector.collect(repository) }
        }
        val dynamicData = dynamic.await()
        val staticData = static.await()
        val session = InternalMetaSession()
        // A missing client id or resolution becomes an empty string rather than null.
        val cId = repository.getClientId() ?: ""
        val screenResolution = repository.getScreenResolution() ?: ""
        val language = Locale.getDefault().toString()
        // The range starts at 10^18 and ends at Long.MAX_VALUE, so the value always has exactly 19
        // decimal digits.
        val random = Random.nextLong(1_000_000_000_000_000_000..Long.MAX_VALUE)
        return InternalMeta(
            cId = cId,
            random = random,
            resolution = screenResolution,
            language = language,
            session = session,
            dynamic = dynamicData,
            static = staticData
        )
    }
}
