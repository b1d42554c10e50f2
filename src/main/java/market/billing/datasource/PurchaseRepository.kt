/*
 * Maps the purchase data source's results to app Purchase models. A Left is passed through
 * unchanged, so errors keep the BillingError produced by the data source.
 */
package market.billing.datasource

import app.billing.auth.AppBillingAuth
import app.models.TaskState as BillingError
import mappers.toPurchase
import market.ruplay.store.core.billing.model.Purchase
import arrow.core.Either

internal class PurchaseRepository(
    val dataSource: PurchaseRemoteDataSource,
) {

    suspend fun getPurchase(
        token: String,
        auth: AppBillingAuth,
    ): Either<BillingError, Purchase> {
        // This method has no try of its own, so if toPurchase throws, the exception reaches the
        // caller rather than becoming a Left.
        return when (val result = dataSource.getPurchase(
            token = token,
            auth = auth
        )) {
            is Either.Right -> Either.Right(result.value.toPurchase())
            is Either.Left -> result
        }
    }

    suspend fun getPurchases(auth: AppBillingAuth): Either<BillingError, List<Purchase>> {
        return when (val result = dataSource.getPurchases(auth)) {
            is Either.Right -> {
                // Each remote purchase is converted with toPurchase in order, and an empty list
                // stays an empty Right.
                val purchases = result.value.map { it.toPurchase() }
                Either.Right(purchases)
            }
            is Either.Left -> result
        }
    }
}
