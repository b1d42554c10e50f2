// Stand-in for the payments SDK's native payment UI (com.sdkit.welritec.paylibnative, not served): only
// the members the store calls, written from its callers. Started with a product or an application, it
// creates the purchase on the payment server (address: the setting "payment.server.url", else the backend's "store.backend.url"), shows the
// invoice in WelritecNativeActivity and reports how the payment ended. It never pays by itself.
package com.sdkit.welritec.paylibnative.api

import android.content.Context
import android.content.Intent
import app.billing.model.CreatePurchaseRequestJson
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import logging.LoggerFactory
import payment.PurchasePayload
import payment.WelritecToken
import payment.errors.HttpStatusError
import payment.flow.AppHelpers
import payment.flow.ApplicationFlowArgs
import payment.flow.ProductFlowArgs
import payment.flow.WelritecStateManager
import java.net.HttpURLConnection
import java.net.URL

/** Gives the SDK what it asks for: the payment token. */
fun interface ActionSource { fun get(): Any? }

/** Gives the SDK its JSON configuration. */
fun interface ConfigSource { fun load(): String }

/** Opens a deeplink (a bank app, the store) for the SDK. */
interface DeeplinkLauncher {
    fun storeUrl(): String
    fun open(deeplink: String, packageName: String?): Boolean
}

/** How the payment screens ended. */
enum class FinishCode { SUCCESSFUL_PAYMENT, CLOSED_BY_USER, UNHANDLED_FORM_ERROR, PAYMENT_TIMEOUT, RESULT_UNKNOWN }

class WelritecNative private constructor(
    internal val context: Context,
    private val tokenSource: ActionSource,
    val deeplinkLauncher: DeeplinkLauncher,
    val config: ConfigSource,
    private val applicationId: () -> String?,
) {
    class Store { val state = MutableStateFlow<FinishCode?>(null) }
    class Engine(val store: Store)

    private val engine = Engine(Store())
    internal val stateManager = WelritecStateManager(LoggerFactory())
    private val server: String get() = (System.getProperty("payment.server.url") ?: System.getProperty("store.backend.url"))?.trimEnd('/') ?: error("payment.server.url is not set")

    fun engine() = engine

    fun purchaseProduct(productId: String, orderId: String?, quantity: Int?, developerPayload: String?) =
        start(ProductFlowArgs(productId, orderId, quantity, developerPayload))

    fun purchaseApplication(appId: String, developerPayload: String?) = start(ApplicationFlowArgs(appId, developerPayload))

    private fun start(args: AppHelpers) {
        stateManager.start(args)
        engine.store.state.value = null
        current = this
        context.startActivity(Intent(context, WelritecNativeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Creates the purchase of the started flow; answers its purchase and invoice ids. */
    internal fun createPurchase(args: AppHelpers): PurchasePayload {
        val answer = when (args) {
            is ProductFlowArgs -> call("POST", "gmarkt/v1/applications/${applicationId()}/purchases",
                Json.encodeToString(CreatePurchaseRequestJson(args.productId, args.orderId, args.quantity, args.developerPayload)))
            is ApplicationFlowArgs -> call("POST", "gmarkt/v1/applications/purchase",
                buildJsonObject { put("appsCode", args.applicationId); put("developerPayload", args.developerPayload) }.toString())
        }
        val payload = answer.getValue("payload").jsonObject
        return PurchasePayload(payload["purchaseId"]?.jsonPrimitive?.content, payload["invoiceId"]?.jsonPrimitive?.content)
    }

    internal fun loadInvoice(invoiceId: String, allInfo: Boolean) =
        call("GET", "smartpay/v1/invoices/$invoiceId" + if (allInfo) "?all_info=true&time_to_get_ext_info=10" else "", null)

    /** One call to the payment server with the payment token; [timeoutSeconds] bounds the wait for its answer. */
    internal fun call(method: String, path: String, body: String?, timeoutSeconds: Long? = null): JsonObject {
        val token = tokenSource.get() as? WelritecToken ?: throw HttpStatusError(401, "Unauthorized", "no payment token", null, null, null, null)
        val c = URL("$server/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (timeoutSeconds != null) c.readTimeout = (timeoutSeconds * 1000).toInt()
        c.setRequestProperty("Authorization", "Bearer ${token.rawToken}")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status < 400) c.inputStream else c.errorStream).use { it.readBytes().decodeToString() }
        if (status >= 400) throw HttpStatusError(status, c.responseMessage.orEmpty(), null, text, null, c.getHeaderField("x-trace-id"), null)
        return Json.parseToJsonElement(text).jsonObject
    }

    companion object {
        /** The SDK whose payment screens are open. */
        internal var current: WelritecNative? = null

        fun create(context: Context, tokenSource: ActionSource, deeplinkLauncher: DeeplinkLauncher, config: ConfigSource,
                   applicationId: () -> String?) = WelritecNative(context.applicationContext, tokenSource, deeplinkLauncher, config, applicationId)
    }
}
