package market.ruplay.store.feature.payment.inappbilling

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.billing2.BillingStub
import app.models.App
import app.models.TaskState
import arrow.core.Either
import billing.ipc.PaymentResultListenerStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import market.billing.datasource.ProductRepository
import market.billing.datasource.PurchaseRepository
import serialization2.Index
import serialization2.PaymentTokenFetchLambda
import app.models.Server
import app.models.ServerError
import java.util.Collections
import javax.inject.Inject

/**
 * In-app billing served to other apps: binding it hands out [BillingStub]. The members are set by the
 * app's graph before the first bind.
 */
class PaymentService : Service() {

    /** Loads one store app by package name. */
    fun interface AppLoader { suspend fun load(packageName: String): Either<TaskState, App> }

    /** Refreshes the store's record of one app by package name. */
    fun interface AppRefresher { suspend fun refresh(packageName: String): Either<TaskState, Unit> }

    class RefreshApp(val dataSource: AppRefresher)

    /** Payment-result observers of the calling apps, by package name. */
    val observers: MutableMap<String?, PaymentResultListenerStub> = Collections.synchronizedMap(HashMap())
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject internal lateinit var purchasesRepository: PurchaseRepository
    @Inject internal lateinit var productsRepository: ProductRepository
    @Inject lateinit var getApp: AppLoader
    @Inject lateinit var refreshApp: RefreshApp
    @Inject lateinit var tokenDataSource: Index

    override fun onBind(intent: Intent?): IBinder = BillingStub(this)

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

/** Asks the payment server for the app's payment token; a refusal comes back as a [Server] error. */
suspend fun Index.requestAuthToken(appId: String, certHash: String): Either<TaskState, String> =
    arrow.core.continuations.either<Any, String> { PaymentTokenFetchLambda(this@requestAuthToken, appId, certHash)(this) }
        .mapLeft { it as? TaskState ?: Server(ServerError(0, it.toString())) }
