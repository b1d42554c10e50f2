// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, not served): only the members the ads SDK's
// Yandex adapter (ru.melrivio.mediation.yandex) calls. No Yandex ad network is reachable here, so
// initialisation completes at once and every load answers "no fill" through its listener.
package com.yandex.mobile.ads.common

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log

object MobileAds {
    @JvmStatic var loggingEnabled = false
        private set
    /** The ad unit ids asked for, in order. */
    @JvmStatic val requestedAdUnits: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic fun initialize(context: Context, listener: InitializationListener) =
        post { listener.onInitializationCompleted() }

    @JvmStatic fun enableLogging(enabled: Boolean) { loggingEnabled = enabled }
}

fun interface InitializationListener { fun onInitializationCompleted() }

/** Targeting of a request: location, age and gender as the adapter sets them. */
open class Targeting internal constructor(val adUnitId: String?, val location: Location?, val age: String?, val gender: String?)

open class TargetingBuilder<B : TargetingBuilder<B>> {
    protected var location: Location? = null
    protected var age: String? = null
    protected var gender: String? = null
    @Suppress("UNCHECKED_CAST") fun setLocation(location: Location): B = apply { this.location = location } as B
    @Suppress("UNCHECKED_CAST") fun setAge(age: String): B = apply { this.age = age } as B
    @Suppress("UNCHECKED_CAST") fun setGender(gender: String): B = apply { this.gender = gender } as B
}

class AdRequest private constructor(location: Location?, age: String?, gender: String?) : Targeting(null, location, age, gender) {
    class Builder : TargetingBuilder<Builder>() { fun build() = AdRequest(location, age, gender) }
}

class AdRequestConfiguration private constructor(adUnitId: String, location: Location?, age: String?, gender: String?) :
    Targeting(adUnitId, location, age, gender) {
    class Builder(private val adUnitId: String) : TargetingBuilder<Builder>() {
        fun build() = AdRequestConfiguration(adUnitId, location, age, gender)
    }
}

class AdRequestError(val code: Int, val description: String)

class AdError(val description: String)

class ImpressionData(val rawData: String)

/** Runs [block] on the main thread after the caller returns, as the SDK's callbacks come. */
internal fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

/** The answer to every load: no ad network, so no ad for [adUnitId]. */
internal fun noFill(adUnitId: String?, answer: (AdRequestError) -> Unit) {
    MobileAds.requestedAdUnits += adUnitId
    if (MobileAds.loggingEnabled) Log.d("YandexAds", "no fill for $adUnitId")
    post { answer(AdRequestError(NO_FILL, "No fill for $adUnitId")) }
}

const val NO_FILL = 4
