/*
 * Returns the system WebView's default user agent, or null if any exception is thrown. When
 * multi-process is enabled and the call runs in a process other than the package's main process,
 * WebView first gets a data directory suffix named after that process.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("NewApi")
fun getUserAgent(context: Context, enableWebViewMultiProcess: Boolean): String? {
    return try {
        if (enableWebViewMultiProcess && context.packageName != Application.getProcessName()) {
            WebView.setDataDirectorySuffix(Application.getProcessName())
        }
        WebSettings.getDefaultUserAgent(context)
    } catch (ignore: java.lang.Exception) {
        null
    }
}
