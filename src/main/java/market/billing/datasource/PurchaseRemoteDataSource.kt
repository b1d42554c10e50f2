package market.billing.datasource

import android.content.Context
import android.support.v4.media.session.b_2
import app.billing.auth.AppBillingAuth
import com.bumptech.glide.d_2
import errorhandling.toBillingError
import errors.BillingError
import remotepurchases.RemotePurchase
import result.Failure
import result.Result
import result.Success
import serialization2.Index

/**
 * Purchase operations against the remote side; each call builds its component from the auth it is
 * given.
 */
internal class PurchaseRemoteDataSource(
    private val appContext: Context,
    private val tokenDataSource: Index,
) {

    suspend fun consumePurchase(token: String, auth: AppBillingAuth): Result<Unit, BillingError> {
        return try {
            // The component is built per call from the passed auth, so no auth state is kept
            // between calls.
            val appComponent = d_2.l(appContext, tokenDataSource, auth)
            appComponent
                .purchasesInteractor()
                .confirmPurchase(
                    token,
                    null
                )
            Success(Unit)
        } catch (exception: Exception) {
            b_2.K(exception)
            Failure(exception.toBillingError())
        }
    }

    /**
     * Despite its name, this calls fetchPurchase and discards the returned value; only success or
     * failure is reported.
     */
    suspend fun acknowledgePurchase(token: String, auth: AppBillingAuth): Result<Unit, BillingError> {
        return try {
            val appComponent = d_2.l(appContext, tokenDataSource, auth)
            appComponent
                .purchasesInteractor()
                .fetchPurchase(
                    token
                )
            Success(Unit)
        } catch (exception: Exception) {
            // As in the other methods, b_2.K receives the exception before it becomes a
            // BillingError.
            b_2.K(exception)
            Failure(exception.toBillingError())
        }
    }

    suspend fun getPurchase(token: String, auth: AppBillingAuth): Result<RemotePurchase, BillingError> {
        return try {
            val appComponent = d_2.l(appContext, tokenDataSource, auth)
            val purchase = appComponent
                .purchasesInteractor()
                .loadPurchase(
                    token
                )
            Success(purchase)
        } catch (exception: Exception) {
            b_2.K(exception)
            Failure(exception.toBillingError())
        }
    }

    /**
     * An empty list from loadPurchases comes back as Success with an empty list, not as a Failure.
     */
    suspend fun getPurchases(auth: AppBillingAuth): Result<List<RemotePurchase>, BillingError> {
        return try {
            val appComponent = d_2.l(appContext, tokenDataSource, auth)
            val purchases = appComponent
                .purchasesInteractor()
                .loadPurchases()
            Success(purchases)
        } catch (exception: Exception) {
            b_2.K(exception)
            Failure(exception.toBillingError())
        }
    }
}
