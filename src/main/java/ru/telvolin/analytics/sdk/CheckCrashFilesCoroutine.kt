/*
 * Reads the file store's keys, turns them into error events, and sends them in batches as parallel
 * async jobs, then waits for every batch to finish.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

internal class CheckCrashFilesCoroutine(private val provider: StartupProvider) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.d("STARTUP", "MtsProvider checkCrashFiles begin")
        // With no container, nothing is read or sent.
        val fileStore = provider.container?.fileStore ?: return

        fileStore.getKeys()?.toErrorEvents()
            ?.map {
                Log.d("STARTUP", "MtsProvider checkCrashFiles map event")
                EmitterEvent(it)
            }
            ?.chunked(provider.providerVersion)
            ?.map { batch ->
                Log.d("STARTUP", "MtsProvider checkCrashFiles inside batch")
                scope.async { provider.sendErrors(batch) }
            }?.joinAll()
    }
}
