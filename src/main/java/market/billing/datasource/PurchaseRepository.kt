package market.billing.datasource

import app.billing.auth.AppBillingAuth
import errors.BillingError
import mappers.toPurchase
import market.ruplay.store.core.billing.model.Purchase
import result.Failure
import result.Result
import result.Success

/**
 * Converts remote purchases into the billing model while keeping the data source's errors
 * unchanged.
 */
internal class PurchaseRepository(
    private val dataSource: PurchaseRemoteDataSource,
) {

    suspend fun getPurchase(
        token: String,
        auth: AppBillingAuth,
    ): Result<Purchase, BillingError> {
        // Only a Success is mapped with toPurchase; a Failure is returned as is.
        return when (val result = dataSource.getPurchase(
            token = token,
            auth = auth
        )) {
            is Success -> Success(result.value.toPurchase())
            is Failure -> result
        }
    }

    suspend fun getPurchases(auth: AppBillingAuth): Result<List<Purchase>, BillingError> {
        return when (val result = dataSource.getPurchases(auth)) {
            is Success -> {
                // Order of purchases is kept, since map yields one result per remote purchase.
                val purchases = result.value.map { it.toPurchase() }
                Success(purchases)
            }
            is Failure -> result
        }
    }
}
