/*
 * Fetches the SBP bank list in two requests. The first gets the package names of known SBP apps,
 * and the second gets the banks. Each bank is marked known when its package name is among those
 * names.
 */
package app.payment.continuation

import app.invoice2.InvoiceRepository
import app.payment.state.SbpBankInfo
import app.sbp.KnownSbpPackages
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The banks that take SBP payments, as the payment server lists them; a bank is known when its app is on the server's list of SBP apps. */
class BanksInteractor(private val repository: InvoiceRepository) {
    /**
     * runCatching turns a failure in either request, or in any parsing step, into a failed Result.
     * The banks request runs only after the packages request succeeds.
     */
    suspend fun getBanks(): Result<List<SbpBankInfo>> = runCatching {
        val known = repository.httpClient.request("smartpay/v1/sbp/packages", 3, { Json.decodeFromJsonElement(KnownSbpPackages.serializer(), it) }, null).packages
        repository.httpClient.request("smartpay/v1/sbp/banks", 3, { json ->
            json.getValue("banks").jsonArray.map { it.jsonObject }.map { bank ->
                fun field(key: String) = bank.getValue(key).jsonPrimitive.content
                // A bank missing any of the four keys makes getValue throw NoSuchElementException,
                // which fails the whole list.
                SbpBankInfo(field("title"), field("icon_url"), field("package_name"), field("schema"), field("package_name") in known)
            }
        }, null)
    }
}
