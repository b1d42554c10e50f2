/*
 * Public entry point that forwards the logging toggle and initialization to BazarAds, passing the
 * application context rather than the caller's context.
 */
package ru.melrivio.ads

import android.content.Context
import androidx.annotation.Keep
import ru.melrivio.domain.BazarAds

@Keep
object Ads {
    fun enableLogging(enabled: Boolean) {
        BazarAds.enableLogging(enabled)
    }

    fun init(context: Context, onInitializationCompleted: () -> Unit) {
        BazarAds.init(context.applicationContext, onInitializationCompleted)
    }
}
