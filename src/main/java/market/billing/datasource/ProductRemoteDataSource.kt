package market.billing.datasource

import android.content.Context
import android.support.v4.media.session.b_2
import app.billing.auth.AppBillingAuth
import com.bumptech.glide.d_2
import errorhandling.toBillingError
import errors.BillingError
import remoteproducts.RemoteProduct
import result.Failure
import result.Result
import result.Success
import serialization2.Index

/**
 * Wraps the remote product query and turns every thrown exception into a Failure.
 */
internal class ProductRemoteDataSource(
    private val appContext: Context,
    private val tokenDataSource: Index,
) {

    suspend fun queryProducts(
        skuList: ArrayList<String>,
        auth: AppBillingAuth,
    ): Result<List<RemoteProduct>, BillingError> {
        // Exceptions are caught and converted rather than propagated, so callers only see a
        // Result.
        return try {
            val appComponent = d_2.l(appContext, tokenDataSource, auth).component.get()
            val products = appComponent.sessionProvider.get().queryProducts(skuList)
            Success(products)
        } catch (exception: Exception) {
            // The exception is handed to b_2.K before conversion, on every failure path.
            b_2.K(exception)
            Failure(exception.toBillingError())
        }
    }
}
