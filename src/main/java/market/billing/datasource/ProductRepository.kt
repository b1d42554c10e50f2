/*
 * Turns the data source's remote products into app Product models. A Left is passed through
 * unchanged; on Right, each product's status and type are mapped and the list is rewrapped in the
 * same order.
 */
package market.billing.datasource

import app.billing.auth.ActivityState
import app.billing.auth.AppBillingAuth
import app.models.TaskState as BillingError
import mappers.toProductType
import market.ruplay.store.core.billing.model.Product
import arrow.core.Either

internal class ProductRepository(
    private val dataSource: ProductRemoteDataSource,
) {

    suspend fun fetchProducts(
        appIds: ArrayList<String>,
        auth: AppBillingAuth,
    ): Either<BillingError, List<Product>> {
        return when (val result = dataSource.queryProducts(appIds, auth)) {
            is Either.Right -> {
                // A null remote type stays null rather than going through toProductType, so
                // Product must accept a missing type.
                val products = result.value.map { product ->
                    // The remote status has two values, mapped by their position.
                    when (product.status.ordinal) {
                        // Example: ordinal 1 gives ActivityState.Inactive. Any other ordinal
                        // throws, and no try surrounds this map, so the exception leaves
                        // fetchProducts instead of becoming a Left.
                        0 -> ActivityState.Active
                        1 -> ActivityState.Inactive
                        else -> throw NoWhenBranchMatchedException()
                    }.let { status ->
                        Product(
                            product.productId,
                            status,
                            product.type?.toProductType(),
                            product.price,
                            product.title,
                            product.currency,
                            product.description,
                        )
                    }
                }
                Either.Right(products)
            }

            is Either.Left -> result
        }
    }
}
