/*
 * Clears a shared Compose boolean state to false once the WebView finishes loading exactly the URL
 * it was given; other URLs leave it unchanged.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class WebPageFinishedClient(
    private val pageUrl: String,
    private val result: MutableState<Boolean>,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (url == pageUrl) {
            result.value = false
        }
    }
}
