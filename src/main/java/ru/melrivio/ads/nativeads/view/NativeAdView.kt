package ru.melrivio.ads.nativeads.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import ru.melrivio.presentation.BaseView

/**
 * The caller's container for a native ad: NativeAd.bindAd fills the child views it finds by the
 * SDK's ids (adTitle, adMedia, adActionBtn, ...).
 */
@Keep
class NativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr)
