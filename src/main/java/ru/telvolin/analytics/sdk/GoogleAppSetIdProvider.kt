package ru.telvolin.analytics.sdk

import android.content.Context
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GoogleAppSetIdProvider(private val context: Context) : EventProcessor {
    /**
     * Resumes with the app set info on success, or with null if the request fails or an exception
     * is thrown while it is set up.
     */
    override suspend fun process(): Any? = suspendCancellableCoroutine { cont ->
        try {
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener { result -> cont.resume(result) }
                .addOnFailureListener { cont.resume(null) }
        } catch (e: Exception) {
            // A setup failure becomes a null result instead of an exception in the caller.
            cont.resume(null)
        }
    }
}
