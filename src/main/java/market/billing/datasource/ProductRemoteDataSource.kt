/*
 * Fetches product details for a list of SKUs through the payment SDK and wraps the outcome in
 * Either. Callers get the product list or a BillingError, never a thrown Exception.
 */
package market.billing.datasource

import android.content.Context
import app.billing.auth.AppBillingAuth
import timber.log.Timber
import errorhandling.toBillingError
import app.models.TaskState as BillingError
import com.sdkit.welritec.paylibpayment.api.Product as RemoteProduct
import arrow.core.Either
import serialization2.Index

internal class ProductRemoteDataSource(
    private val appContext: Context,
    private val tokenDataSource: Index,
) {

    suspend fun queryProducts(
        skuList: ArrayList<String>,
        auth: AppBillingAuth,
    ): Either<BillingError, List<RemoteProduct>> {
        return try {
            // A component is built afresh from the context, tokenDataSource and auth on every
            // call, so nothing is reused between queries.
            val appComponent = paymentComponent(appContext, tokenDataSource, auth).component.get()
            val products = appComponent.sessionProvider.get().queryProducts(skuList)
            Either.Right(products)
        } catch (exception: Exception) {
            Timber.e(exception)
            Either.Left(exception.toBillingError())
        }
    }
}
