/*
 * Runs a bound service that gives other apps in-app billing; each bind returns a BillingStub built
 * over this service. The stub can reach the service's public state: the repositories, the app
 * state providers, the token source, the observer map and the coroutine scope. onCreate fills the
 * injected fields by hand from the Hilt component before super.onCreate, so they are set before
 * any bind. onDestroy cancels the scope, stopping any coroutines still running in it.
 * requestAuthToken asks the payment server for a calling app's token, turning any non-TaskState
 * failure into a Server error.
 */
package market.ruplay.store.feature.payment.inappbilling

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.billing2.BillingStub
import app.di.providers.AppComponent2
import app.models.TaskState
import app.util2.ComponentHolder
import arrow.core.Either
import billing.ipc.PaymentResultListenerStub
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import market.billing.datasource.ProductRepository
import market.billing.datasource.PurchaseRepository
import serialization2.Index
import serialization2.PaymentTokenFetchLambda
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import app.models.Server
import app.models.ServerError
import java.util.Collections
import javax.inject.Inject

/**
 * In-app billing served to other apps: binding it hands out [BillingStub]. The members come from the
 * app's graph in onCreate, before the first bind.
 */
class PaymentService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    /**
     * Ensures the manual field assignment in onCreate runs at most once per service instance.
     */
    private var initialized = false

    /** Payment-result observers of the calling apps, by package name. */
    val observers: MutableMap<String?, PaymentResultListenerStub> = Collections.synchronizedMap(HashMap())
    /**
     * SupervisorJob stops one failed child from cancelling its siblings; the work runs on the IO
     * dispatcher until onDestroy cancels the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject internal lateinit var purchasesRepository: PurchaseRepository
    @Inject internal lateinit var productsRepository: ProductRepository
    @Inject lateinit var getApp: AppInstallStateProvider
    @Inject lateinit var refreshApp: AppDownloadStateProvider
    @Inject lateinit var tokenDataSource: Index

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            // Each provider result is cast to the concrete type its field needs; a component of
            // another shape makes onCreate throw ClassCastException.
            val component = (generatedComponent() as ComponentHolder).component
            purchasesRepository = component.storageProvider.get() as PurchaseRepository
            productsRepository = component.localeProvider.get() as ProductRepository
            getApp = component.createInstallStateProvider()
            refreshApp = AppComponent2.createDownloadStateProvider(component)
            tokenDataSource = component.networkFactory.get() as Index
        }
        super.onCreate()
    }

    /**
     * Each call creates a new stub around this same service instance.
     */
    override fun onBind(intent: Intent?): IBinder = BillingStub(this)

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so no coroutine started in it outlives
        // the service.
        scope.cancel()
        super.onDestroy()
    }
}

/** Asks the payment server for the app's payment token; a refusal comes back as a [Server] error. */
suspend fun Index.requestAuthToken(appId: String, certHash: String): Either<TaskState, String> =
    arrow.core.continuations.either<Any, String> { PaymentTokenFetchLambda(this@requestAuthToken, appId, certHash)(this) }
        .mapLeft { it as? TaskState ?: Server(ServerError(0, it.toString())) }
