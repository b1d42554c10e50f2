/*
 * Wraps purchase network calls in suspending functions that each log the call first, then pass a
 * client request to awaitWithCallback with a mapper for its response. Confirm and fetch discard
 * the response and yield Unit, while the two load methods pull a single purchase or the purchase
 * list out of the response.
 */
package purchase

import com.sdkit.welritec.paylibpayment.api.network.entity.purchases.Purchase
import flow.awaitWithCallback
import logging.forwardInfo
import loggerfactory.LoggerFactory
import network.PurchasesNetworkClient
import payment.network.PurchaseResponse
import payment.network.PurchasesResponse

class PurchasesInteractorImpl(
    private val purchasesNetworkClient: PurchasesNetworkClient,
    loggerFactory: LoggerFactory
) {
    /**
     * Every method logs under this one tag.
     */
    private val logger = loggerFactory.createLogger("PurchasesInteractorImpl")

    // The developer payload is only logged; the request carries the purchase id alone.
    suspend fun confirmPurchase(purchaseId: String, developerPayload: String?): Result<Unit> = logger.forwardInfo {
        "confirmPurchase($purchaseId, $developerPayload)"
    }.let {
        awaitWithCallback(
            block = { purchasesNetworkClient.confirmPurchase(purchaseId) },
            onResult = { },
        )
    }

    suspend fun fetchPurchase(purchaseId: String): Result<Unit> = logger.forwardInfo {
        "fetchPurchase($purchaseId)"
    }.let {
        // Like confirmPurchase, the empty onResult turns any response into Unit, so the Result
        // carries no purchase data.
        awaitWithCallback(
            block = { purchasesNetworkClient.fetchPurchase(purchaseId) },
            onResult = { },
        )
    }

    suspend fun loadPurchase(purchaseId: String): Result<Purchase> = logger.forwardInfo {
        "loadPurchase($purchaseId)"
    }.let {
        // The response's purchase property becomes the Result value.
        awaitWithCallback(
            block = { purchasesNetworkClient.getPurchase(0, null, purchaseId) },
            onResult = PurchaseResponse::purchase,
        )
    }

    suspend fun loadPurchases(): Result<List<Purchase>> = logger.forwardInfo {
        "getPurchases"
    }.let {
        // getPurchases takes no arguments, so a method reference can serve as the block.
        awaitWithCallback(
            block = purchasesNetworkClient::getPurchases,
            onResult = PurchasesResponse::purchases,
        )
    }
}
