/*
 * Wraps the payment SDK's purchase calls so that each returns Either with a BillingError instead
 * of throwing. Each method builds a component from the context, tokenDataSource and the caller's
 * auth, then calls its purchasesInteractor. On any Exception it logs the exception and converts it
 * with toBillingError. The methods hold no state of their own, so they can be called in any order.
 */
package market.billing.datasource

import android.content.Context
import app.billing.auth.AppBillingAuth
import timber.log.Timber
import errorhandling.toBillingError
import app.models.TaskState as BillingError
import com.sdkit.welritec.paylibpayment.api.Purchase as RemotePurchase
import arrow.core.Either
import serialization2.Index

internal class PurchaseRemoteDataSource(
    private val appContext: Context,
    private val tokenDataSource: Index,
) {

    suspend fun consumePurchase(token: String, auth: AppBillingAuth): Either<BillingError, Unit> {
        return try {
            val appComponent = paymentComponent(appContext, tokenDataSource, auth)
            appComponent
                .purchasesInteractor()
                .confirmPurchase(
                    token,
                    null
                )
            // Success is known only because the call did not throw, so Right(Unit) carries no
            // data.
            Either.Right(Unit)
        } catch (exception: Exception) {
            Timber.e(exception)
            Either.Left(exception.toBillingError())
        }
    }

    /**
     * Acknowledging here means calling fetchPurchase for the token. Its result is discarded, and
     * only a normal return counts as success.
     */
    suspend fun acknowledgePurchase(token: String, auth: AppBillingAuth): Either<BillingError, Unit> {
        return try {
            val appComponent = paymentComponent(appContext, tokenDataSource, auth)
            appComponent
                .purchasesInteractor()
                .fetchPurchase(
                    token
                )
            Either.Right(Unit)
        } catch (exception: Exception) {
            Timber.e(exception)
            Either.Left(exception.toBillingError())
        }
    }

    /**
     * Returns the SDK purchase for one token unconverted; PurchaseRepository maps it to the app
     * model.
     */
    suspend fun getPurchase(token: String, auth: AppBillingAuth): Either<BillingError, RemotePurchase> {
        return try {
            val appComponent = paymentComponent(appContext, tokenDataSource, auth)
            val purchase = appComponent
                .purchasesInteractor()
                .loadPurchase(
                    token
                )
            Either.Right(purchase)
        } catch (exception: Exception) {
            Timber.e(exception)
            Either.Left(exception.toBillingError())
        }
    }

    suspend fun getPurchases(auth: AppBillingAuth): Either<BillingError, List<RemotePurchase>> {
        return try {
            val appComponent = paymentComponent(appContext, tokenDataSource, auth)
            val purchases = appComponent
                .purchasesInteractor()
                .loadPurchases()
            Either.Right(purchases)
        } catch (exception: Exception) {
            Timber.e(exception)
            Either.Left(exception.toBillingError())
        }
    }
}
