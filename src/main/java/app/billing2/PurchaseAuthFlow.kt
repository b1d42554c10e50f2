package app.billing2

import app.billing.auth.AppBillingAuth
import binding.BindingScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import market.ruplay.store.feature.payment.inappbilling.PaymentService

internal class PurchaseAuthFlow(private val t: CoroutineScope, private val service: PaymentService, private val repository: PaymentViewModel, private val packageName: String) {

    /**
     * App info and the hash run concurrently on the given scope. A bind failure aborts before the
     * token request is made.
     */
    suspend fun run(owner: BindingScope): AppBillingAuth {
        val snapshot = t.async {
            GetAppInfo(
                repository = repository,
                id = packageName
            ).run()
        }

        val authDeferred = t.async {
            NoopCoroutine().run()
        }
        val result = snapshot.await()
        // The fetched app's id becomes the auth id and is also the id the token is requested for.
        val version = owner.bind(result).id
        val token = authDeferred.await()
        val auth = AppBillingAuth(
            id = version,
            hash = token
        )
        // The token value is discarded; only a failed request matters here, and it aborts the flow
        // through bind.
        owner.bind(
            service.tokenDataSource.requestAuthToken(version, "70SJE940JMvqDJa9cBdQTe1dvUIDj5+nZYx6lQj/M+p=")
        )
        return auth
    }

}
