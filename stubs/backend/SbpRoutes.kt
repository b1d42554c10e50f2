// Stand-in for the payment server's SBP bank list (part of the backend stand-in): the banks that take SBP payments
// (the name, icon, app package and the link schema their apps open) and the list of bank apps known to take SBP links.
// It answers only a caller with a payment token it issued.
package backend

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SbpData {
    class Bank(val title: String, val iconUrl: String, val packageName: String, val schema: String)
    val banks = mutableListOf(
        Bank("Сбербанк", "https://sbp.example/icons/100000000111.png", "ru.sberbankmobile", "bank100000000111"),
        Bank("Т-Банк", "https://sbp.example/icons/100000000004.png", "com.idamob.tinkoff.android", "bank100000000004"),
        Bank("ВТБ", "https://sbp.example/icons/110000000005.png", "ru.vtb24.mobilebanking.android", "bank110000000005"),
    )
    val knownPackages = mutableListOf("ru.sberbankmobile", "com.idamob.tinkoff.android", "ru.vtb24.mobilebanking.android")
}

fun StandInServer.installSbpRoutes(payments: PaymentServerData, sbp: SbpData) {
    fun authorised(r: StandInServer.Request) = r.header("authorization")?.removePrefix("Bearer ")?.trim()?.let { synchronized(payments) { it in payments.tokens } } == true
    fun answer(r: StandInServer.Request, body: () -> String) =
        if (!authorised(r)) StandInServer.Response(401, buildJsonObject { put("code", 401); put("message", "no payment token") }.toString())
        else StandInServer.Response(200, synchronized(sbp) { body() })
    route("GET", "smartpay/v1/sbp/banks") { r ->
        answer(r) { buildJsonObject { putJsonArray("banks") { sbp.banks.forEach { b -> add(buildJsonObject {
            put("title", b.title); put("icon_url", b.iconUrl); put("package_name", b.packageName); put("schema", b.schema) }) } } }.toString() }
    }
    route("GET", "smartpay/v1/sbp/packages") { r -> answer(r) { buildJsonObject { putJsonArray("packages") { sbp.knownPackages.forEach { add(it) } } }.toString() } }
}
