/*
 * Flow collector whose kind decides the reaction to each emitted value: kind 0 dismisses the
 * screen and ignores the value, and any other kind treats the value as a URL string, logs it
 * through forwardInfo with a DeeplinkLogSupplier, and loads it in the screen's WebView.
 */
package app.webpayment;

import android.webkit.WebView;

import app.logging.ForwardInfoKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import payment.deeplink.DeeplinkLogSupplier;

public final class WebPaymentEffectCollector implements FlowCollector {
    public final int kind;
    public final AppsApiClient screen;

    public WebPaymentEffectCollector(AppsApiClient appsApiClient, int kind) {
        this.kind = kind;
        this.screen = appsApiClient;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.screen.dismiss();
                return Unit.INSTANCE;
            default:
                // A value that is not a String fails here with ClassCastException.
                String str = (String) obj;
                AppsApiClient appsApiClient = this.screen;
                ForwardInfoKt.forwardInfo(appsApiClient.logger, new DeeplinkLogSupplier(str, 12));
                ((WebView) appsApiClient.getBinding().content.webView).loadUrl(str);
                return Unit.INSTANCE;
        }
    }
}
