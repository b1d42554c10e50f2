/*
 * Dialog for the web payment screen that lets the back key walk back through the WebView history
 * first.
 */
package app.webpayment;

import android.content.Context;
import android.webkit.WebView;

public final class WebPaymentDialog extends androidx.appcompat.app.AppCompatDialog {
    public final AppsApiClient screen;

    public WebPaymentDialog(AppsApiClient appsApiClient, Context context) {
        super(context, 2131952881);
        this.screen = appsApiClient;
    }

    @Override
    public final void onBackPressed() {
        AppsApiClient appsApiClient = this.screen;
        // Only when the WebView cannot go back does the superclass handler run and the screen's
        // view model then receive onBackPressed.
        if (((WebView) appsApiClient.getBinding().content.webView).canGoBack()) {
            ((WebView) appsApiClient.getBinding().content.webView).goBack();
        } else {
            super.onBackPressed();
            appsApiClient.getViewModel().onBackPressed();
        }
    }
}
