/*
 * Fetches products by id with the given credentials and delivers them to an optional listener,
 * which callers reach by invoking the object as a function. On success it builds the listener's
 * one-way binder call by hand; on failure it calls onFailure with the repository-mapped TaskState.
 */
package app.billing2

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.billing.auth.AppBillingAuth
import billing.ipc.ProductsListenerStub
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import arrow.core.Either

class LoadProducts(
    private val service: PaymentService,
    private val productIds: ArrayList<String>?,
    private val listener: ProductsListenerStub?,
    private val repository: BillingStub
) {
    suspend operator fun invoke( auth: AppBillingAuth ) {
        Log.d("InAppTest", "Enter getProducts")
        // A null productIds throws NullPointerException here, before any fetch.
        val result = service.productsRepository.fetchProducts(productIds!!, auth)
        when (result) {
            is Either.Right -> {
                val products = result.value as List<Parcelable?>?
                listener?.let {
                    // The pooled parcel is recycled in finally, even when writing or transact
                    // throws.
                    val data = Parcel.obtain()
                    try {
                        val desc = "market.ruplay.store.core.billing.ipc.IOnResultProductsListener"
                        // The receiving stub checks this descriptor before reading the rest of the
                        // parcel.
                        data.writeInterfaceToken(desc)
                        products.let { list ->
                            if (list == null) {
                                // -1 marks a null list.
                                data.writeInt(-1)
                            } else {
                                val size = list.size
                                data.writeInt(size)
                                for (i in 0..<size) {
                                    val item = list[i]
                                    if (item != null) {
                                        // Each slot gets a 1 before a present item and a 0 for
                                        // null, so [a, null] writes 2, 1, a's fields, 0.
                                        data.writeInt(1)
                                        item.writeToParcel(
                                            data,
                                            0
                                        )
                                    } else data.writeInt(0)
                                }
                            }
                        }
                        // With FLAG_ONEWAY and no reply parcel, this returns without waiting for
                        // the listener.
                        it.binder.transact( 1, data, null, IBinder.FLAG_ONEWAY )
                    } finally {
                        data.recycle()
                    }
                }
            }

            is Either.Left -> listener?.onFailure(repository.toFailure(result.value as TaskState))
        }
    }
}
