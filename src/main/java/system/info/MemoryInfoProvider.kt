/*
 * Returns one of two device totals, chosen by switchId, through casts of the DelegateHost's
 * services. Either branch throws ClassCastException if the matching service has another type.
 */
package system.info

import android.app.ActivityManager
import android.os.StatFs
import callbacks.ComposeCallback
import app.ui.adapters.DelegateHost
import kotlin.jvm.internal.Lambda

/**
 * Reports total storage bytes (switchId 0) or total memory (any other switchId).
 */
class MemoryInfoProvider(val services: DelegateHost, val switchId: Int) :
    Lambda<Any>(0),
    ComposeCallback {
    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                return ((services.statFs as StatFs)
                    .totalBytes)
            }

            else -> {
                // getMemoryInfo fills the new MemoryInfo in place, and totalMem, in bytes, is read
                // after the call.
                return (ActivityManager.MemoryInfo()
                    .let {
                        (services.activityManager as ActivityManager)
                            .getMemoryInfo(it)
                        it.totalMem
                    })
            }
        }
    }
}
