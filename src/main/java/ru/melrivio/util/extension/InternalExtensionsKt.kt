/*
 * Context and coroutine helpers: the cache folder path, drawables in a forced day or night mode,
 * main-looper posting, and resuming without throwing.
 */
package ru.melrivio.util.extension

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import java.io.File
import ru.melrivio.R
import ru.melrivio.analytics.Analytics

internal fun getCacheDir(context: Context): File = File(context.cacheDir, "bazar_cache")

internal fun Context.getThemedDrawable(resId: Int, isDrakTheme: Boolean): Drawable? {
    val contextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_AppCompat)
    // This override sets only the night flag, so the drawable resolves day or night resources
    // whatever mode the device is in.
    val configuration = Configuration()
    configuration.uiMode =
        if (isDrakTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    contextThemeWrapper.applyOverrideConfiguration(configuration)
    return ContextCompat.getDrawable(contextThemeWrapper, resId)
}

internal fun runOnMainThread(action: () -> Unit) {
    // Always posts, so even on the main thread the action runs later, not inline.
    Handler(Looper.getMainLooper()).post(action)
}

internal fun <T> Continuation<T>.safeResume(result: T) {
    try {
        // Resuming an already resumed continuation throws; that exception is reported to analytics
        // and swallowed.
        resume(result)
    } catch (e: Exception) {
        Analytics.reportErrorEvent(e, "safeResume", "$result")
    }
}
