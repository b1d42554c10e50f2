/*
 * Hosts the in-app payment screen that an external app opens with an intent carrying appId,
 * productId, packageName and optionally quantity and developerPayload. Dependencies are pulled
 * from the Hilt component once a context is available, and onCreate builds the purchase session if
 * injection did not supply one. The Compose content calls checkAuthorization, which checks
 * sign-in, starts the purchase and waits for the session's finish code. It then reports the
 * outcome both as the activity result and through the billing service before finishing. openStore
 * is the other exit, used when the user still has to sign in.
 */
package market.ruplay.store.feature.payment.inappbilling.ui

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.billing.auth.ResultStatus
import app.billing2.PurchaseSession
import app.di.providers.AppComponent
import app.di.providers.AppComponent2
import app.payment.ui.CrashHandler
import app.payment.ui.InAppPaymentContent
import billing.ipc.BillingServerProxy
import com.sdkit.welritec.paylibnative.api.FinishCode
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import market.ruplay.store.core.billing.model.PaymentResult
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import store.domain.ValidityChecker
import updates.RepoInfoProvider

@AndroidEntryPoint
class InAppPaymentActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    var injected = false
    /**
     * Lazy, so the component manager is created only when generatedComponent is first called,
     * which happens inside the context-available callback.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    @Inject
    lateinit var screenHolder: PurchaseSession

    @Inject
    lateinit var router: ValidityChecker

    @Inject
    lateinit var eventHandler: RepoInfoProvider

    init {
        // ActivityInjector's kind 4 body: the injected guard stops the router and event handler
        // from being replaced when dispatch runs again.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                val appComponentImpl = (generatedComponent() as AppComponent).appComponent
                appComponentImpl.createIdHelper()
                router = AppComponent2.createRouter(appComponentImpl)
                eventHandler = AppComponent2.createMdHandler(appComponentImpl)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every create and replaces the process-wide default handler, so uncaught
        // exceptions on any thread go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(applicationContext))
        // appId, productId and packageName are required: a missing extra throws
        // NullPointerException here and the screen never appears. quantity defaults to 1.
        val appId = intent.getStringExtra("appId")!!
        val productId = intent.getStringExtra("productId")!!
        val packageName = intent.getStringExtra("packageName")!!
        val quantity = intent.getIntExtra("quantity", 1)
        // The session bills for the app named by the intent, unless the graph gave one.
        if (!::screenHolder.isInitialized) screenHolder = PurchaseSession(applicationContext, appId, productId)
        setContent {
            // developerPayload may be absent; orEmpty turns that into an empty string, which
            // checkAuthorization turns back into null before purchasing.
            InAppPaymentContent(this, packageName, productId, intent.getStringExtra("developerPayload").orEmpty(), quantity).invoke {}
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Starts the payment of [productId] once the user is signed in to the store and has a profile;
     * otherwise the two flags tell the content to ask for sign-in. The payment's end is handed back
     * to the calling app as the activity's result and to the observer it registered with the billing
     * service.
     */
    suspend fun checkAuthorization(
        packageName: String,
        productId: String,
        isAuthorized: MutableState<Boolean>,
        hasAccount: MutableState<Boolean>,
        developerPayload: String,
        quantity: Int,
    ) {
        // A user counts as having an account only if signed in and the build info's email is
        // non-blank; first() suspends until that flow emits.
        isAuthorized.value = router.isConfigured()
        hasAccount.value = isAuthorized.value && eventHandler.buildInfo().first().email.isNotBlank()
        // Without an account, only the two flags change, which steers the content toward sign-in;
        // nothing is purchased and the activity stays open.
        if (!hasAccount.value) return
        screenHolder.imageLoader.purchaseProduct(productId, null, quantity, developerPayload.ifEmpty { null })
        // Suspends until stateSource emits a non-null finish code. Any code other than
        // SUCCESSFUL_PAYMENT, failures included, is reported as Cancelled.
        val paid = screenHolder.stateSource.first { it != null } == FinishCode.SUCCESSFUL_PAYMENT
        val result = PaymentResult(productId, if (paid) ResultStatus.Success else ResultStatus.Cancelled)
        // For example, a paid product "p1" yields RESULT_OK with PaymentResult("p1", Success),
        // together with the caller's package name.
        setResult(if (paid) RESULT_OK else RESULT_CANCELED, Intent().putExtra("packageName", packageName).putExtra("paymentResult", result))
        // Binding goes through applicationContext so the connection outlives the finish call
        // below, which can run before the service connects. The callback sends the result once and
        // then unbinds itself.
        applicationContext.bindService(Intent(this, PaymentService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                BillingServerProxy().also { it.binder = service }.sendPaymentResult(packageName, result)
                applicationContext.unbindService(this)
            }
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }, BIND_AUTO_CREATE)
        finish()
    }

    /** Opens the store so the user can sign in, and leaves the payment. */
    fun openStore() {
        // This launches this app's own main entry; if the package declares none, only finish runs.
        packageManager.getLaunchIntentForPackage(getPackageName())?.let { startActivity(it) }
        finish()
    }
}
