/*
 * A single listener class serves several activity types: the integer kind given at construction
 * picks a branch, and the target is cast to the activity that branch expects. Kinds 0, 1 and 5
 * call the activity's own onContentReady. Kinds 2, 4 and any other value check a boolean flag on
 * the activity first, so their setup runs at most once per instance. Kind 3 drives the appcompat
 * delegate around a saved-state registry lookup. If kind and target don't match, the cast throws
 * ClassCastException when the context arrives, not at construction.
 */
package app.install.recovery;

import app.di.providers.ActivityComponent;
import app.di.providers.AppComponent;
import app.di.providers.AppComponent2;
import app.notify.channel.ChannelComponent;
import app.payment.ui.PaymentComponent;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import deeplink.MetricaDeepLinkHandler;
import metrica.MetricaEventSender;

import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity;

import market.ruplay.store.CrashActivity;
import market.ruplay.store.feature.payment.inappbilling.ui.InAppPaymentActivity;
import market.ruplay.store.platform.notifications.DeepLinkActivity;
import market.ruplay.store.views.IncompatibleInstallActivity;
import market.ruplay.store.views.root.RootActivity;

// Runs the per-activity setup once the activity's context becomes available.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Values 0 to 5 map to specific activities; any other value, including negatives, falls to the
     * DeepLinkActivity branch.
     */
    public final int kind;
    public final ComponentActivity target;

    public ActivityInjector(ComponentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((IncompatibleInstallActivity) this.target).onContentReady();
                break;
            case 1:
                ((BaseActivity) this.target).onContentReady();
                break;
            case 2:
                CrashActivity crashActivity = (CrashActivity) this.target;
                // The flag is set before any work, so a repeated callback leaves the component
                // untouched.
                if (!crashActivity.restored) {
                    crashActivity.restored = true;
                    ((ActivityComponent) crashActivity.generatedComponent()).getClass();
                }
                break;
            case 3:
                WelritecNativeActivity welritecNativeActivity = (WelritecNativeActivity) this.target;
                // The order is delegate a(), then the registry lookup under "androidx:appcompat",
                // then delegate c().
                androidx.appcompat.app.p_2 delegate = welritecNativeActivity.g();
                delegate.a();
                welritecNativeActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.c();
                break;
            case 4:
                InAppPaymentActivity inAppPaymentActivity = (InAppPaymentActivity) this.target;
                if (!inAppPaymentActivity.injected) {
                    inAppPaymentActivity.injected = true;
                    // The generated component is cast through PaymentComponent to AppComponent to
                    // reach its appComponent field, which the factory calls below build from.
                    AppComponent2 appComponentImpl = ((AppComponent) (PaymentComponent) inAppPaymentActivity.generatedComponent()).appComponent;
                    AppComponent2.createIdUseCase(appComponentImpl);
                    appComponentImpl.createIdHelper();
                    inAppPaymentActivity.router = AppComponent2.createRouter(appComponentImpl);
                    inAppPaymentActivity.eventHandler = AppComponent2.createMdHandler(appComponentImpl);
                }
                break;
            case 5:
                ((RootActivity) this.target).onContentReady();
                break;
            default:
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) this.target;
                // Once hasHandledLink is true, later callbacks keep the existing handler instead
                // of building a new one.
                if (!deepLinkActivity.hasHandledLink) {
                    deepLinkActivity.hasHandledLink = true;
                    AppComponent2 appComponent = ((AppComponent) (ChannelComponent) deepLinkActivity.generatedComponent()).appComponent;
                    // The handler is built from the value that permissionProvider supplies, cast
                    // to MetricaEventSender.
                    deepLinkActivity.metricaDeepLinkHandler = new MetricaDeepLinkHandler((MetricaEventSender) appComponent.permissionProvider.get());
                }
                break;
        }
    }
}
