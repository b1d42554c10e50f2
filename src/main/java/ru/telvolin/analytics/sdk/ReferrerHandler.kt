/*
 * Wraps the callback-based install referrer client in a suspending call. fetchReferrer builds a
 * client, starts its connection with a listener that gets the client, this handler and the
 * continuation, and then suspends until something resumes it. parseDetails turns the returned
 * ReferrerDetails into an Installation made of strings.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Reads the install referrer from the store's referrer service; [InstallReferrerListener] hands
 * back the parsed details, or null when the service can't give them.
 */
internal class ReferrerHandler(private val context: Context) {

    suspend fun fetchReferrer(): Installation? = suspendCancellableCoroutine { continuation ->
        val client = InstallReferrerClient.newBuilder(context).build()
        // If starting the connection throws, the failure is logged and the caller gets null
        // instead of the exception.
        runCatching { client.startConnection(InstallReferrerListener(client, this, continuation)) }
            .onFailure {
                log("error:$it")
                // The isActive check keeps a cancelled or already resumed continuation from being
                // resumed a second time.
                if (continuation.isActive) continuation.resume(null)
            }
    }

    fun log(message: String) = Logger.v("REFERRER", "Install referrer $message")

    companion object {
        @JvmStatic
        fun parseDetails(details: ReferrerDetails?): Installation? = details?.run {
            Installation(
                installReferrer = installReferrer.orEmpty(),
                refClickTsSec = referrerClickTimestampSeconds.toString(),
                refClickTsServerSec = referrerClickTimestampServerSeconds.toString(),
                installBeginTsSec = installBeginTimestampSeconds.toString(),
                installBeginTsServerSec = installBeginTimestampServerSeconds.toString(),
                installVersion = installVersion.orEmpty(),
                googlePlayInstant = googlePlayInstantParam.toString(),
            )
        }
    }
}
