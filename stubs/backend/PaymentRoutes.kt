// Stand-in for the payment server (part of the backend stand-in): the payment token, invoices, and the
// products and purchases of the apps that bill through the store. It answers from what it holds; as a
// billing stand-in nothing is ever paid unless a test's own call says so (PaymentServerData.pay).
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

class PaymentServerData {
    class Product(val appId: String, val productId: String, val title: String, val price: Int, val type: String = "CONSUMABLE",
                  val active: Boolean = true, val currency: String = "RUB")
    class Purchase(val purchaseId: String, val appId: String, val productId: String, val invoiceId: String, val quantity: Int = 1,
                   var state: String = "CREATED", val time: Long = System.currentTimeMillis())
    class Invoice(val invoiceId: String, val appCode: String, val appName: String, val amount: Int, val purpose: String,
                  val expirationDate: String, var status: String = "new", val currency: String = "RUB",
                  val ways: List<String> = listOf("card", "sbp", "new", "mobile"))
    /** A paid application of the store, bought with the store's own payment token. */
    class PaidApp(val appId: String, val name: String, val price: Int)
    class AppPurchase(val purchaseId: String, val appId: String, val invoiceId: String, var state: String = "CREATED")
    /** A saved card of the user, with what it can still pay, its bank and the loyalty offer it carries (the server's JSON of it). */
    class Card(val cardId: Int, val maskedPan: String, var balance: Int, val paymentSystem: String = "MIR", val bankName: String? = null,
               val loyalty: JsonObject? = null)

    /** Apps allowed to bill: app id -> package name. */
    val apps = mutableMapOf<String, String>()
    val products = mutableListOf<Product>()
    val purchases = mutableListOf<Purchase>()
    val invoices = mutableMapOf<String, Invoice>()
    /** Issued payment tokens -> app id ("" for the store itself). */
    val tokens = mutableMapOf<String, String>()
    val paidApps = mutableMapOf<String, PaidApp>()
    val appPurchases = mutableListOf<AppPurchase>()
    val cards = mutableListOf<Card>()
    /** How long a new invoice may be paid. */
    var invoiceLifetimeMillis = 3_600_000L
    /** The payment of an invoice in ways other than a saved card (stubs/backend/PaymentWaysRoutes.kt): way -> answer to the request body. */
    val otherWays = mutableMapOf<String, (Invoice, JsonObject) -> StandInServer.Response>()
    /** The ways a new invoice may be paid. */
    var invoiceWays = listOf("card", "sbp", "new", "mobile")
    /** Invoices whose fetch the server refuses: invoice id -> the message of the error block it answers alone (no invoice, no status). */
    val refusedInvoices = mutableMapOf<String, String>()

    @Synchronized fun newInvoice(appId: String, name: String, amount: Int, purpose: String): Invoice {
        val expiry = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() + invoiceLifetimeMillis))
        return Invoice(UUID.randomUUID().toString(), appId, name, amount, purpose, expiry, ways = invoiceWays).also { invoices[it.invoiceId] = it }
    }

    /** A test's own call: the invoice is paid, and so is the purchase made with it. */
    @Synchronized fun pay(invoiceId: String) {
        invoices.getValue(invoiceId).status = "success"
        purchases.filter { it.invoiceId == invoiceId }.forEach { it.state = "PAID" }
        appPurchases.filter { it.invoiceId == invoiceId }.forEach { it.state = "PAID" }
    }
}

fun StandInServer.installPaymentRoutes(data: PaymentServerData) {
    fun error(status: Int, message: String) = StandInServer.Response(status, buildJsonObject { put("code", status); put("message", message) }.toString())
    fun ok(payload: kotlinx.serialization.json.JsonElement) = StandInServer.Response(200, buildJsonObject { put("code", 0); put("payload", payload) }.toString())
    fun bearer(r: StandInServer.Request, name: String) = r.header(name)?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
    fun tokenApp(r: StandInServer.Request) = bearer(r, "authorization")?.let { synchronized(data) { data.tokens[it] } }
    fun issue(appId: String) = UUID.randomUUID().toString().also { synchronized(data) { data.tokens[it] = appId } }
        .let { StandInServer.Response(200, buildJsonObject { put("data", buildJsonObject { put("token", it) }) }.toString()) }
    fun product(p: PaymentServerData.Product) = buildJsonObject {
        put("productId", p.productId); put("productType", p.type); put("productStatus", if (p.active) "ACTIVE" else "INACTIVE")
        put("title", p.title); put("price", p.price); put("priceLabel", "${p.price / 100} ₽"); put("currency", p.currency)
    }
    fun purchase(p: PaymentServerData.Purchase) = buildJsonObject {
        val pr = data.products.first { it.appId == p.appId && it.productId == p.productId }
        put("purchaseId", p.purchaseId); put("productId", p.productId); put("productType", pr.type); put("applicationCode", p.appId)
        put("purchaseState", p.state); put("orderId", p.invoiceId); put("purchaseTime", p.time); put("amount", pr.price * p.quantity)
        put("currency", pr.currency); put("quantity", p.quantity); put("description", pr.title)
    }
    // Runs [block] for a call authorised by a payment token of the app named in the path.
    fun forApp(r: StandInServer.Request, block: () -> StandInServer.Response) =
        if (tokenApp(r) != r.params["appId"]) error(401, "payment token not valid for this application") else synchronized(data) { block() }

    route("POST", "payment/jwe-token") { r ->
        val body = runCatching { Json.parseToJsonElement(r.text).jsonObject }.getOrNull()
        val appId = body?.get("appId")?.jsonPrimitive?.content
        when {
            bearer(r, "rumarket-api") == null -> error(401, "not signed in")
            appId == null || body["certHash"]?.jsonPrimitive?.content.isNullOrBlank() -> error(400, "appId and certHash are required")
            synchronized(data) { appId !in data.apps } -> error(403, "application may not bill through the store")
            else -> issue(appId)
        }
    }
    route("GET", "payment/jwe-token") { r -> if (bearer(r, "rumarket-api") == null) error(401, "not signed in") else issue("") }
    route("GET", "gmarkt/v1/applications/{appId}/products") { r ->
        forApp(r) {
            val ids = r.query["productIds"].orEmpty().split(',').filter { it.isNotEmpty() }
            ok(buildJsonArray { data.products.filter { it.appId == r.params["appId"] && (ids.isEmpty() || it.productId in ids) }.forEach { add(product(it)) } })
        }
    }
    route("GET", "gmarkt/v1/applications/{appId}/purchases") { r ->
        forApp(r) { ok(buildJsonArray { data.purchases.filter { it.appId == r.params["appId"] }.forEach { add(purchase(it)) } }) }
    }
    // A purchase of one of the app's products, with the invoice to pay it.
    route("POST", "gmarkt/v1/applications/{appId}/purchases") { r ->
        forApp(r) {
            val body = runCatching { Json.parseToJsonElement(r.text).jsonObject }.getOrNull()
            val product = data.products.firstOrNull { it.appId == r.params["appId"] && it.productId == body?.get("productId")?.jsonPrimitive?.content && it.active }
            val quantity = body?.get("quantity")?.jsonPrimitive?.content?.toIntOrNull() ?: 1
            if (product == null || quantity < 1) return@forApp error(400, "no such product")
            val invoice = data.newInvoice(product.appId, data.apps.getValue(product.appId), product.price * quantity, product.title)
            val p = PaymentServerData.Purchase(UUID.randomUUID().toString(), product.appId, product.productId, invoice.invoiceId, quantity)
            data.purchases += p
            ok(buildJsonObject { put("purchaseId", p.purchaseId); put("invoiceId", invoice.invoiceId) })
        }
    }
    // A paid application bought by the signed-in user, authorised by the store's own payment token.
    route("POST", "gmarkt/v1/applications/purchase") { r ->
        if (tokenApp(r) != "") return@route error(401, "store payment token required")
        val app = runCatching { Json.parseToJsonElement(r.text).jsonObject["appsCode"]?.jsonPrimitive?.content }.getOrNull()
            ?.let { synchronized(data) { data.paidApps[it] } } ?: return@route error(404, "no such paid application")
        synchronized(data) {
            val invoice = data.newInvoice(app.appId, app.name, app.price, app.name)
            val p = PaymentServerData.AppPurchase(UUID.randomUUID().toString(), app.appId, invoice.invoiceId).also { data.appPurchases += it }
            ok(buildJsonObject { put("purchaseId", p.purchaseId); put("invoiceId", invoice.invoiceId) })
        }
    }
    route("GET", "gmarkt/v1/applications/{appId}/purchases/{purchaseId}") { r ->
        forApp(r) { data.purchases.firstOrNull { it.appId == r.params["appId"] && it.purchaseId == r.params["purchaseId"] }?.let { ok(purchase(it)) } ?: error(404, "no such purchase") }
    }
    route("POST", "gmarkt/v1/applications/{appId}/purchases/{purchaseId}/confirm") { r ->
        forApp(r) {
            val p = data.purchases.firstOrNull { it.appId == r.params["appId"] && it.purchaseId == r.params["purchaseId"] }
            when {
                p == null -> error(404, "no such purchase")
                p.state != "PAID" -> error(409, "purchase is not paid")
                else -> { p.state = if (data.products.first { it.productId == p.productId }.type == "CONSUMABLE") "CONSUMED" else "CONFIRMED"; ok(purchase(p)) }
            }
        }
    }
    // The invoice paid with a saved card: the card pays if it holds the amount; a refusal is the answer's error block.
    route("POST", "smartpay/v1/invoices/{invoiceId}") { r ->
        if (tokenApp(r) == null) return@route error(401, "payment token required")
        fun answer(code: Int, message: String) =
            StandInServer.Response(200, buildJsonObject { put("error", buildJsonObject { put("code", code); put("user_message", message) }) }.toString())
        val body = runCatching { Json.parseToJsonElement(r.text).jsonObject }.getOrNull()
        synchronized(data) {
            val inv = data.invoices[r.params["invoiceId"]] ?: return@route error(404, "no such invoice")
            val card = data.cards.firstOrNull { it.cardId.toString() == body?.get("card_id")?.jsonPrimitive?.content }
            when {
                inv.status != "new" -> answer(2, "invoice is not awaiting payment")
                body?.get("payment_way")?.jsonPrimitive?.content in data.otherWays -> data.otherWays.getValue(body!!["payment_way"]!!.jsonPrimitive.content)(inv, body)
                body?.get("payment_way")?.jsonPrimitive?.content != "card" -> answer(3, "payment way not served")
                card == null -> answer(4, "no such card")
                card.balance < inv.amount -> answer(501, "insufficient funds")
                else -> { card.balance -= inv.amount; data.pay(inv.invoiceId); answer(0, "") }
            }
        }
    }
    // The invoice as the payment screens load it, with the saved cards; all_info=true adds the payment info. A refused one answers its error block alone.
    route("GET", "smartpay/v1/invoices/{invoiceId}") { r ->
        if (tokenApp(r) == null) return@route error(401, "payment token required")
        val inv = synchronized(data) { data.invoices[r.params["invoiceId"]] } ?: return@route error(404, "no such invoice")
        synchronized(data) { data.refusedInvoices[inv.invoiceId] }?.let { message ->
            return@route StandInServer.Response(200, buildJsonObject { put("error", buildJsonObject { put("code", 1); put("user_message", message) }) }.toString())
        }
        val body: JsonObject = buildJsonObject {
            put("application_code", inv.appCode); put("application_name", inv.appName); put("invoice_status", inv.status)
            put("invoice", buildJsonObject {
                put("order", buildJsonObject {
                    put("order_id", inv.invoiceId); put("amount", inv.amount); put("currency", inv.currency); put("purpose", inv.purpose)
                    put("visual_amount", "${inv.amount / 100} ₽"); put("expiration_date", inv.expirationDate)
                })
            })
            put("payment_methods", buildJsonArray { inv.ways.forEach { add(buildJsonObject { put("method", it) }) } })
            put("cards", buildJsonArray { data.cards.forEach { c -> add(buildJsonObject {
                put("card_id", c.cardId); put("masked_pan", c.maskedPan); put("payment_system", c.paymentSystem); put("payment_way_code", "russian_card")
                c.bankName?.let { put("bank_info", buildJsonObject { put("name", it) }) }
                c.loyalty?.let { put("loyalty_perhaps", true); put("loyalty", it) }
            }) } })
            // An invoice paid only through the web form names its form (WebFormRoutes.kt), and so do the full details of one that offers it
            val form = inv.ways == listOf("new") || r.query["all_info"] == "true" && "new" in inv.ways
            if (r.query["all_info"] == "true" || form) put("payment_info", buildJsonObject { put("payment_status", inv.status)
                if (form) put("payment_instrument", buildJsonObject { put("type", "new"); put("web_url", "${baseUrl}smartpay/v1/invoices/${inv.invoiceId}/form") }) })
            put("error", buildJsonObject { put("code", 0) })
        }
        StandInServer.Response(200, body.toString())
    }
    installWebFormRoutes(data)
    installBankPayRoutes(data)
}
