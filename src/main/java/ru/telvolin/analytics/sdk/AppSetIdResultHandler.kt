/*
 * Turns an App Set ID result callback into a coroutine result by resuming the waiting continuation
 * with the ID string.
 */
package ru.telvolin.analytics.sdk

import com.google.android.gms.appset.AppSetIdInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AppSetIdResultHandler(
    private val continuation: CancellableContinuation<String>
) : (AppSetIdInfo) -> Unit {

    override fun invoke(result: AppSetIdInfo) {
        continuation.resume(result.id)
    }
}
