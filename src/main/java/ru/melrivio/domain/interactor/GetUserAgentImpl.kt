/*
 * Returns the default WebView user agent for the context, or an empty string when that lookup
 * throws.
 */
package ru.melrivio.domain.interactor

import android.content.Context
import android.webkit.WebSettings

class GetUserAgentImpl(private val context: Context) : GetUserAgent {

    companion object {
        const val USER_AGENT = "User-Agent"
    }

    override fun exec(): String {
        return runCatching { WebSettings.getDefaultUserAgent(context) }.getOrDefault("")
    }
}
