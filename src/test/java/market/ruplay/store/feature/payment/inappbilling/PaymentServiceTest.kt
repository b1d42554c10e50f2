/*
 * Exercises the billing service as another app would, over raw Binder transactions. bindBilling
 * builds the exported service, registers its binder with the app's shadow, maps the calling uid to
 * the caller's package, and returns the binder a bind hands over. call writes the interface token,
 * the request's arguments and a listener binder, sends a one-way transaction, and waits for the
 * listener's answer. Each test instance starts its own server with its own payment data, and
 * signIn stores bearer tokens so the service has a user token.
 */
package market.ruplay.store.feature.payment.inappbilling

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import app.billing.auth.FailureSource
import app.models.BearerTokens
import app.settings.AppSettings
import backend.BrowseCatalogue
import backend.PaymentServerData
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installPaymentRoutes
import kotlinx.coroutines.runBlocking
import market.ruplay.store.core.billing.model.Failure
import market.ruplay.store.core.billing.model.Product
import market.ruplay.store.core.billing.model.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Binds the store's billing service as the app [caller] does: the system creates the service named in the
 * manifest (onCreate, then onBind) and hands the caller the binder it gave.
 */
internal fun bindBilling(caller: String): IBinder {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent().setClassName(app.packageName, PaymentService::class.java.name)
    // The manifest must export the service for other apps to bind it; a null resolve fails here
    // with an NPE.
    assertTrue(app.packageManager.resolveService(intent, 0)!!.serviceInfo.exported)
    val service = Robolectric.buildService(PaymentService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
    // The service learns its caller from Binder.getCallingUid, so mapping that uid to the given
    // package makes the test look like that app.
    shadowOf(app.packageManager).setNameForUid(Binder.getCallingUid(), caller)
    var bound: IBinder? = null
    app.bindService(intent, object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder) { bound = binder }
        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }, Context.BIND_AUTO_CREATE)
    // bindService delivers onServiceConnected through the main looper, so the looper must be idled
    // before bound is read.
    shadowOf(Looper.getMainLooper()).idle()
    return bound!!
}

/** Another app binds the store's billing service and asks it for its products and purchases. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentServiceTest {
    /**
     * app-7 is registered under com.example.game with one product and one unpaid purchase and
     * invoice; com.example.other has no entry, which the refusal test relies on.
     */
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
        purchases += PaymentServerData.Purchase("p-1", "app-7", "coins", "inv-1")
        invoices["inv-1"] = PaymentServerData.Invoice("inv-1", "app-7", "Game", 9900, "100 coins", "2099-01-01T00:00:00Z")
    }
    /**
     * Both packages are in the catalogue, so any refusal comes from the payment data alone.
     */
    private val store = BrowseCatalogue().apply {
        apps += BrowseCatalogue.App("app-7", "com.example.game", "Game", "A game", "Example", 1, emptyList(), emptyList())
        apps += BrowseCatalogue.App("app-9", "com.example.other", "Other", "Another app", "Example", 1, emptyList(), emptyList())
    }
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh server and data; stop
     * ends each server afterwards.
     */
    private val server = StandInServer().apply { installBrowseRoutes(store); installPaymentRoutes(data) }.start()

    @Before fun signIn() {
        System.setProperty("store.backend.url", server.baseUrl)
        runBlocking { AppSettings(RuntimeEnvironment.getApplication()).bearerTokens.writeEncoded(BearerTokens("user-token", "refresh")) }
    }

    @After fun stop() = server.stop()

    /** Calls [code] on the billing binder the way a bound app does and waits for its listener's answer. */
    private fun call(binder: IBinder, code: Int, listenerName: String, write: Parcel.() -> Unit): Pair<Int, Parcel> {
        val answers = LinkedBlockingQueue<Pair<Int, Parcel>>()
        val listener = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // data belongs to the transaction, so its bytes are copied into a parcel the test
                // owns and rewound so reading starts at the beginning.
                val copy = Parcel.obtain().apply { appendFrom(data, 0, data.dataSize()); setDataPosition(0) }
                // Reading the token both checks the listener's interface and moves past it, so the
                // answer's own fields come next.
                copy.enforceInterface("market.ruplay.store.core.billing.ipc.$listenerName")
                answers += code to copy
                return true
            }
        }
        val request = Parcel.obtain()
        request.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IBillingServer")
        request.write()
        request.writeStrongBinder(listener)
        // The call is one-way: transact returns at once with no reply, and the answer comes later
        // through the listener. poll waits 30 seconds, and a timeout fails on the null.
        binder.transact(code, request, null, IBinder.FLAG_ONEWAY)
        return answers.poll(30, TimeUnit.SECONDS)!!
    }

    @Test
    fun aStoreAppGetsItsProductsAndPurchases() {
        val binder = bindBilling("com.example.game")
        val (code, products) = call(binder, 5, "IOnResultProductsListener") { writeStringList(listOf("coins")) }
        assertEquals(1, code)
        // Two ints come before the product, and each is 1 for this one-product answer.
        assertEquals(1, products.readInt()); assertEquals(1, products.readInt())
        val product = Product.CREATOR.createFromParcel(products)
        assertEquals(listOf("coins", 9900), listOf(product.id, product.price))

        val (code2, purchases) = call(binder, 3, "IOnResultPurchasesListener") { }
        assertEquals(1, code2)
        val list = purchases.createTypedArrayList(Purchase.CREATOR)!!
        // The invoice is not paid yet, so the purchase is still in the created state.
        assertEquals(listOf("p-1" to app.billing.auth.OrderStatus.Created), list.map { it.id to it.state })
    }

    @Test
    fun aPurchaseIsConsumedOnlyOnceTheTestHasPaidIt() {
        val binder = bindBilling("com.example.game")
        // Before payment, the consume call is answered with code 2. Once data.pay settles inv-1,
        // the same call gets code 1 and the server's purchase becomes CONSUMED.
        assertEquals(2, call(binder, 6, "IOnResultListener") { writeString("p-1") }.first)
        data.pay("inv-1")
        assertEquals(1, call(binder, 6, "IOnResultListener") { writeString("p-1") }.first)
        assertEquals("CONSUMED", data.purchases.single().state)
    }

    @Test
    fun anAppThePaymentServerDoesNotAllowIsRefused() {
        val (code, answer) = call(bindBilling("com.example.other"), 3, "IOnResultPurchasesListener") { }
        assertEquals(2, code)
        // One int comes before the failure and is skipped.
        answer.readInt()
        assertEquals(FailureSource.AppAuth, Failure.CREATOR.createFromParcel(answer).type)
    }
}
