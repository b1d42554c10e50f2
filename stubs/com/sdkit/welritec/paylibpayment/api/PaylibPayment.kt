// Stand-in for the payments SDK's client (com.sdkit.welritec, not served): only the members the store
// calls, written from its callers. It asks the payment server (base URL from the app's setting) for
// one application's products and purchases, authorised by that application's payment token.
package com.sdkit.welritec.paylibpayment.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

enum class ProductStatus { ACTIVE, INACTIVE }

data class Product(val productId: String, val status: ProductStatus, val type: String?, val price: Int?, val title: String?,
                   val currency: String?, val description: String?)

data class Purchase(val purchaseId: String?, val productId: String, val productType: String?, val applicationCode: String?,
                    val state: String?, val orderId: String?, val purchaseTime: Long?, val amount: Int?, val amountLabel: String?,
                    val currency: String?, val quantity: Int?, val language: String?, val description: String?)

/** A refusal of the payment server, with its HTTP status. */
class PaylibException(val status: Int, message: String) : Exception(message)

class PaylibPayment(baseUrl: String, applicationId: String, token: suspend () -> String) {
    private val network = Network(baseUrl.trimEnd('/') + "/gmarkt/v1/applications/" + applicationId, token)
    val component: dagger.Lazy<Component> = dagger.Lazy { Component(network) }
    fun purchasesInteractor() = PurchasesInteractor(network)

    class Component internal constructor(network: Network) {
        val sessionProvider: javax.inject.Provider<Session> = javax.inject.Provider { Session(network) }
    }

    class Session internal constructor(private val network: Network) {
        suspend fun queryProducts(productIds: List<String>): List<Product> =
            network.call("GET", "/products?productIds=" + URLEncoder.encode(productIds.joinToString(","), "UTF-8"))
                .payload().jsonArray.map { it.jsonObject.toProduct() }
    }

    class PurchasesInteractor internal constructor(private val network: Network) {
        suspend fun confirmPurchase(purchaseId: String, developerPayload: String?) {
            network.call("POST", "/purchases/$purchaseId/confirm")
        }
        suspend fun fetchPurchase(purchaseId: String) { network.call("GET", "/purchases/$purchaseId") }
        suspend fun loadPurchase(purchaseId: String): Purchase = network.call("GET", "/purchases/$purchaseId").payload().jsonObject.toPurchase()
        suspend fun loadPurchases(): List<Purchase> = network.call("GET", "/purchases").payload().jsonArray.map { it.jsonObject.toPurchase() }
    }

    internal class Network(private val base: String, private val token: suspend () -> String) {
        suspend fun call(method: String, path: String): JsonObject {
            val jwe = token()
            return withContext(Dispatchers.IO) {
                val c = URL(base + path).openConnection() as HttpURLConnection
                c.requestMethod = method
                c.setRequestProperty("Authorization", "Bearer $jwe")
                if (method == "POST") { c.doOutput = true; c.outputStream.use { it.write("{}".toByteArray()) } }
                val status = c.responseCode
                val text = (if (status < 400) c.inputStream else c.errorStream ?: throw IOException("HTTP $status")).use { it.readBytes().decodeToString() }
                val body = Json.parseToJsonElement(text).jsonObject
                if (status >= 400) throw PaylibException(status, body["message"]?.jsonPrimitive?.content ?: "HTTP $status")
                body
            }
        }
    }
}

private fun JsonObject.payload() = this["payload"] ?: JsonArray(emptyList())
private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content
private fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.intOrNull

private fun JsonObject.toProduct() = Product(str("productId")!!, if (str("productStatus") == "INACTIVE") ProductStatus.INACTIVE else ProductStatus.ACTIVE,
    str("productType"), int("price"), str("title"), str("currency"), str("description"))

private fun JsonObject.toPurchase() = Purchase(str("purchaseId"), str("productId")!!, str("productType"), str("applicationCode"),
    str("purchaseState"), str("orderId"), this["purchaseTime"]?.jsonPrimitive?.longOrNull, int("amount"), str("amountLabel"),
    str("currency"), int("quantity"), str("language"), str("description"))
