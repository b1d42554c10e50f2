// Stand-in for the myTarget SDK's native ads (not served): only the members the ads SDK's myTarget
// adapter calls. Every load answers with no ads (see common/Common.kt).
package com.my.target.nativeads

import android.content.Context
import android.view.View
import com.my.target.common.CustomParams
import com.my.target.common.noAd

/** What a native ad shows; [items] are the cards of a carousel ad (empty for a single ad). */
class NativeData(
    val items: List<NativeData>?, val slot: Int, val adSource: String?, val title: String?, val description: String?,
    val domain: String?, val ageRestrictions: String?, val ctaText: String?, val disclaimer: String?, val rating: Float?,
)

interface NativeAd {
    val nativeData: NativeData?
    /** The SDK tracks the ad's show and clicks on [view] from here on. */
    fun registerView(view: View, onShow: () -> Unit, onClick: () -> Unit)
    fun unregisterView()
}

class NativeAdLoader(private val slotId: Int, context: Context, private val count: Int) {
    var cachePolicy = 0
    val customParams = CustomParams()
    var listener: ((List<NativeAd>) -> Unit)? = null
    /**
     * This stub hands the listener an empty list, where the real loader requests up to count ads.
     */
    fun load() = noAd(slotId) { listener?.invoke(emptyList()) }
}
