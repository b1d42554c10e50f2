package market.ruplay.store.feature.payment.inappbilling

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.billing.auth.FailureSource
import app.config.AppConstants
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.BearerTokens
import app.models.Unknown
import app.settings.AppSettings
import arrow.core.Either
import auth.NetworkContext
import backend.PaymentServerData
import backend.StandInServer
import backend.installPaymentRoutes
import kotlinx.coroutines.runBlocking
import market.billing.datasource.ProductRemoteDataSource
import market.billing.datasource.ProductRepository
import market.billing.datasource.PurchaseRemoteDataSource
import market.billing.datasource.PurchaseRepository
import market.ruplay.store.core.billing.model.Failure
import market.ruplay.store.core.billing.model.Product
import market.ruplay.store.core.billing.model.Purchase
import network.appHttpClient
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization2.Index
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Another app binds the store's billing service and asks it for its products and purchases. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentServiceTest {
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
        purchases += PaymentServerData.Purchase("p-1", "app-7", "coins", "inv-1")
        invoices["inv-1"] = PaymentServerData.Invoice("inv-1", "app-7", "Game", 9900, "100 coins", "2099-01-01T00:00:00Z")
    }
    private val server = StandInServer().apply { installPaymentRoutes(data) }.start()
    private val storeApps = mapOf("com.example.game" to "app-7", "com.example.other" to "app-9")

    @After fun stop() = server.stop()

    private fun bind(caller: String): IBinder {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setNameForUid(Binder.getCallingUid(), caller)
        val settings = AppSettings(context)
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("user-token", "refresh")) }
        val constants = AppConstants(server.baseUrl.trimEnd('/'))
        val client = appHttpClient(settings) { error("no renewal in this test") }
        val index = Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants)
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        service.tokenDataSource = index
        service.purchasesRepository = PurchaseRepository(PurchaseRemoteDataSource(context, index))
        service.productsRepository = ProductRepository(ProductRemoteDataSource(context, index))
        service.refreshApp = PaymentService.RefreshApp { Either.Right(Unit) }
        service.getApp = PaymentService.AppLoader { pkg ->
            storeApps[pkg]?.let { Either.Right(storeApp(it, pkg)) } ?: Either.Left(Unknown(NoSuchElementException(pkg)))
        }
        return service.onBind(Intent())
    }

    /** Calls [code] on the billing binder the way a bound app does and waits for its listener's answer. */
    private fun call(binder: IBinder, code: Int, listenerName: String, write: Parcel.() -> Unit): Pair<Int, Parcel> {
        val answers = LinkedBlockingQueue<Pair<Int, Parcel>>()
        val listener = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                val copy = Parcel.obtain().apply { appendFrom(data, 0, data.dataSize()); setDataPosition(0) }
                copy.enforceInterface("market.ruplay.store.core.billing.ipc.$listenerName")
                answers += code to copy
                return true
            }
        }
        val request = Parcel.obtain()
        request.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IBillingServer")
        request.write()
        request.writeStrongBinder(listener)
        binder.transact(code, request, null, IBinder.FLAG_ONEWAY)
        return answers.poll(20, TimeUnit.SECONDS)!!
    }

    @Test
    fun aStoreAppGetsItsProductsAndPurchases() {
        val binder = bind("com.example.game")
        val (code, products) = call(binder, 5, "IOnResultProductsListener") { writeStringList(listOf("coins")) }
        assertEquals(1, code)
        assertEquals(1, products.readInt()); assertEquals(1, products.readInt())
        val product = Product.CREATOR.createFromParcel(products)
        assertEquals(listOf("coins", 9900), listOf(product.id, product.price))

        val (code2, purchases) = call(binder, 3, "IOnResultPurchasesListener") { }
        assertEquals(1, code2)
        val list = purchases.createTypedArrayList(Purchase.CREATOR)!!
        assertEquals(listOf("p-1" to app.billing.auth.OrderStatus.Created), list.map { it.id to it.state })
    }

    @Test
    fun aPurchaseIsConsumedOnlyOnceTheTestHasPaidIt() {
        val binder = bind("com.example.game")
        assertEquals(2, call(binder, 6, "IOnResultListener") { writeString("p-1") }.first)
        data.pay("inv-1")
        assertEquals(1, call(binder, 6, "IOnResultListener") { writeString("p-1") }.first)
        assertEquals("CONSUMED", data.purchases.single().state)
    }

    @Test
    fun anAppThePaymentServerDoesNotAllowIsRefused() {
        val (code, answer) = call(bind("com.example.other"), 3, "IOnResultPurchasesListener") { }
        assertEquals(2, code)
        answer.readInt()
        assertEquals(FailureSource.AppAuth, Failure.CREATOR.createFromParcel(answer).type)
    }
}

private fun storeApp(id: String, packageName: String) = App(id, Author("a-1", "Example", ""), name = packageName, summary = "", webSite = "",
    added = null, icon = "", packageName = packageName, lastUpdated = null, latestApk = Apk(packageName = packageName), screenshots = emptyList(),
    isCheckedByStingray = false, rates = emptyList(), averageRating = 0f, ownRate = null, allRateCount = 0, ageCategory = null, productInfo = null)
