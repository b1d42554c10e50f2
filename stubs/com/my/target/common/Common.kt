// Stand-in for the myTarget SDK (com.my.target, not served): only the members the ads SDK's myTarget
// adapter (ru.melrivio.mediation) calls. No myTarget ad network is reachable here: initialisation
// only marks the SDK ready, and every load answers "no ad" through its listener.
package com.my.target.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import java.util.concurrent.atomic.AtomicBoolean

/** Whether the SDK may reach its apps API (the test environment when false). */
class AppsApiClient(val enabled: Boolean)

object SdkInitializer {
    @JvmField val initialized = AtomicBoolean()
    @JvmStatic @Volatile var config = AppsApiClient(true)

    /** Runs once per process. */
    @JvmStatic fun initialize(context: Context) {
        if (initialized.compareAndSet(false, true)) Logger2.log(null, "MyTarget initialization")
    }
}

object Logger2 {
    @JvmStatic var debugMode = false
    @JvmStatic fun log(tag: String?, message: String) { if (debugMode) Log.d(tag ?: "MyTarget", message) }
}

class CustomParams {
    var age = 0
    /** 1 male, 2 female, 0 unknown. */
    var gender = 0
}

class MyTargetError(val code: Int, val description: String)

object DisplayUtils {
    @JvmStatic val density: Float get() = Resources.getSystem().displayMetrics.density
}

object ViewUtils {
    @Suppress("DEPRECATION")
    @JvmStatic fun getDisplaySize(context: Context) =
        Point().also { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it) }
}

/** The answer to every load for [slotId], given on the main thread after the caller returns. */
internal fun noAd(slotId: Int, answer: (MyTargetError) -> Unit) {
    Logger2.log(null, "No ad for slot $slotId")
    Handler(Looper.getMainLooper()).post { answer(MyTargetError(NO_AD, "No ad")) }
    requestedSlots += slotId
}

/** The slot ids asked for, in order. */
val requestedSlots: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())

const val NO_AD = 1000
