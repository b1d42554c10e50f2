/*
 * Routes WebView chrome callbacks to one of two hosts, picked by the mode given at construction.
 * In mode 0, console messages and JS alerts go to the bridge's listener when one is set, and to
 * the default handling otherwise. In mode 1, page progress toggles between a progress bar and an
 * idle view, and page titles are shown in a title view. Any callback that a mode does not handle
 * falls through to the WebChromeClient default.
 */
package ads.parse;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import logging.Logger2;
import mraid.AdBridge;

public final class WebChromeHandler extends WebChromeClient {

    public final Object host;
    // 0: host is an AdBridge, 1: host is a BrowserChrome
    public final int mode;

    /**
     * The mode must match the host's real type, because each callback casts host by mode and a
     * mismatch throws ClassCastException.
     */
    public WebChromeHandler(Object host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                Logger2.debug(null, "MraidBridge: JS console message - " + consoleMessage.message() + " - at line " + consoleMessage.lineNumber());
                AdBridge bridge = (AdBridge) this.host;
                BridgeEventListener listener = (BridgeEventListener) bridge.listener;
                // Returning true tells the WebView the message was consumed; with no listener, the
                // default handling applies.
                if (listener != null) {
                    listener.onConsoleMessage(consoleMessage, bridge);
                    return true;
                }
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 0:
                BridgeEventListener listener = (BridgeEventListener) ((AdBridge) this.host).listener;
                if (listener != null) {
                    // Only the message text and the result reach the listener; since true is
                    // returned, the WebView waits for the listener to confirm or cancel jsResult.
                    listener.onJsAlert(str2, jsResult);
                    return true;
                }
                return super.onJsAlert(webView, str, str2, jsResult);
            default:
                return super.onJsAlert(webView, str, str2, jsResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 1:
                BrowserChrome chrome = (BrowserChrome) this.host;
                // 8 is View.GONE and 0 is View.VISIBLE: a load at 40 reveals a hidden bar and
                // hides the idle view; reaching 100 swaps them back below.
                if (i < 100 && chrome.progressBar.getVisibility() == 8) {
                    chrome.progressBar.setVisibility(0);
                    chrome.idleView.setVisibility(8);
                }
                chrome.progressBar.setProgress(i);
                if (i >= 100) {
                    chrome.progressBar.setVisibility(8);
                    chrome.idleView.setVisibility(0);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                super.onReceivedTitle(webView, str);
                BrowserChrome chrome = (BrowserChrome) this.host;
                // The title comes from webView.getTitle(), not from the str argument.
                chrome.titleView.setText(webView.getTitle());
                chrome.titleView.setVisibility(0);
                return;
            default:
                super.onReceivedTitle(webView, str);
                return;
        }
    }
}
