/*
 * Serves a billing interface over Binder: onTransact decodes each numbered call, wraps any
 * listener binder the caller passed, and then either stores that listener or starts asynchronous
 * work on the service's coroutine scope. Purchases, a single purchase, products, consuming and
 * confirming all go through launchCall, which captures the caller's package name on the binder
 * thread and hands an emitter and an action to AuthAndRun. Results go back to the listener as
 * hand-built one-way transactions, so each incoming call returns true at once without waiting for
 * the work. Payment results flow the other way: callers register an observer under their package
 * name in service.observers, and sendPaymentResult later looks an observer up by key and forwards
 * the result.
 */
package app.billing2

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import arrow.core.Either
import billing.ipc.BillingServerInterface
import billing.ipc.PaymentResultListenerStub
import billing.ipc.ProductsListenerStub
import billing.ipc.PurchaseListenerStub
import billing.ipc.PurchasesListenerStub
import billing.ipc.PurchaseSink as ResultListenerStub
import app.billing.auth.AppBillingAuth
import app.billing.auth.FailureSource
import app.models.NetworkError
import app.models.Server
import app.models.TaskState
import kotlinx.coroutines.launch
import market.ruplay.store.core.billing.model.Failure
import market.ruplay.store.core.billing.model.PaymentResult
import market.ruplay.store.core.billing.model.Purchase
import market.ruplay.store.feature.payment.inappbilling.PaymentService

/**
 * Acts as its own IBinder as well as the server implementation, and takes the package manager,
 * observer map, repository and coroutine scope it uses from PaymentService.
 */
class BillingStub(val service: PaymentService) : Binder(), BillingServerInterface {

    init {
        // Registers this object under the descriptor so that queryLocalInterface in the same
        // process returns it directly instead of a proxy.
        attachInterface(this, "market.ruplay.store.core.billing.ipc.IBillingServer")
    }

    /**
     * Only NetworkError maps to the Network source and every other TaskState maps to Unknown; the
     * purchase lookups use this when the repository returns Left.
     */
    fun toFailure(error: TaskState): Failure {
        val source = when (error) {
            is NetworkError -> FailureSource.Network
            else -> FailureSource.Unknown
        }
        return Failure(source)
    }

    /**
     * Works like toFailure but also maps a Server error to AppAuth, so a Server state gives
     * Failure(FailureSource.AppAuth) where toFailure would give Unknown.
     */
    fun toFailureWithAuth(error: TaskState): Failure {
        val source = when (error) {
            is NetworkError -> FailureSource.Network
            is Server -> FailureSource.AppAuth
            else -> FailureSource.Unknown
        }
        return Failure(source)
    }

    override fun asBinder(): IBinder {
        return this
    }

    /**
     * Does nothing when no observer is stored under callbackId; otherwise it sends the result as
     * one-way call code 1, so the sender never blocks on the observer.
     */
    override fun sendPaymentResult(callbackId: String?, paymentResult: PaymentResult?) {
        Log.d("InAppTest", "Submit to observer: $callbackId")
        val observer = service.observers[callbackId]

        if (observer != null) {
            val result = paymentResult!!
            val data = Parcel.obtain()
            try {
                data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnPaymentResultListener")
                // The leading 1 marks a non-null parcelable, the same flag that case 2 reads back
                // with readInt before createFromParcel.
                data.writeInt(1)
                result.writeToParcel(data, 0)
                observer.binder.transact(
                    1, data,
                    null, IBinder.FLAG_ONEWAY
                )
            } finally {
                // Recycling in finally returns the pooled Parcel even when transact throws.
                data.recycle()
            }
        }
    }

    /**
     * Returns true for every handled code, including the asynchronous ones, which write no reply
     * because their results reach the listener later.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // The range spans FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION; INTERFACE_TRANSACTION
        // lies outside it, so the descriptor query below is answered without a token check.
        if (code in 1 .. 0xFFFFFF) {
            data.enforceInterface("market.ruplay.store.core.billing.ipc.IBillingServer")
        }
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply!!.writeString("market.ruplay.store.core.billing.ipc.IBillingServer")
                return true
            }
            // Register the caller's payment result observer
            1 -> {
                // A missing binder is ignored, and the call still reports success.
                val observerBinder = data.readStrongBinder() ?: return true
                // An in-process caller gets its own stub object back, while a remote binder is
                // wrapped in a new stub that forwards through it.
                val iin = observerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnPaymentResultListener")
                val realObserver =
                    if (iin is PaymentResultListenerStub) iin
                    else PaymentResultListenerStub().apply { binder = observerBinder }
                // The package name becomes the observer key, so a second registration from the
                // same package replaces the first.
                val callerPackageName =
                    service.packageManager.getNameForUid(Binder.getCallingUid())!!
                Log.d("InAppTest", "Add observer $callerPackageName")
                service.observers[callerPackageName] = realObserver
            }
            // Reads the fields in the order sendPaymentResult writes them: the id string, the
            // presence flag, then the parcelable when the flag is nonzero.
            2 -> {
                val callbackId = data.readString()
                val paymentResult: PaymentResult? =
                    if (data.readInt() != 0) PaymentResult.CREATOR.createFromParcel(data) else null
                sendPaymentResult(callbackId, paymentResult)
            }

            3 -> {
                // The listener is optional, and with a null binder the request still runs but its
                // result is dropped.
                val callPrioritizedListenerBinder = data.readStrongBinder()
                val callPrioritizedListener: PurchasesListenerStub? = when (callPrioritizedListenerBinder) {
                    null -> null
                    else -> {
                        val parent = callPrioritizedListenerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnResultPurchasesListener")
                        if (parent is PurchasesListenerStub) parent else PurchasesListenerStub().apply { binder = callPrioritizedListenerBinder }
                    }
                }
                // On success the purchase list is written by hand, and on failure the mapped
                // Failure goes through the stub's onFailure.
                launchCall(UpdateEmitter(callPrioritizedListener, this, null)) { authData ->
                    Log.d("InAppTest", "Enter getPurchases")
                    when (val result = service.purchasesRepository.getPurchases(authData)) {
                        is Either.Right -> {
                            val purchases: kotlin.collections.List<Purchase> = result.value
                            // return@launchCall leaves only this lambda, which ends the action
                            // without sending anything.
                            if (callPrioritizedListener == null) return@launchCall
                            val _data = Parcel.obtain()
                            try {
                                _data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnResultPurchasesListener")
                                // writeTypedList writes the count and then each purchase, so an
                                // empty list still sends a count of 0.
                                _data.writeTypedList(purchases)
                                callPrioritizedListener.binder.transact(
                                    1, _data,
                                    null, IBinder.FLAG_ONEWAY
                                )
                            } finally {
                                _data.recycle()
                            }
                        }
                        is Either.Left -> {callPrioritizedListener?.onFailure(toFailure(result.value))}
                    }
                }
                return true
            }

            4 -> {
                val purchaseId = data.readString()
                val callPrioritizedListenerBinder = data.readStrongBinder()
                val callPrioritizedListener: PurchaseListenerStub? = when (callPrioritizedListenerBinder) {
                    null -> null
                    else -> {
                        val parent = callPrioritizedListenerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnResultPurchaseListener")
                        if (parent is PurchaseListenerStub) parent else PurchaseListenerStub().apply { binder = callPrioritizedListenerBinder }
                    }
                }
                launchCall(PurchaseEmitter(callPrioritizedListener, this, null)) { authData ->
                    Log.d("InAppTest", "Enter getPurchase")
                    when (val result = service.purchasesRepository.getPurchase(purchaseId!!, authData)) {
                        is Either.Right -> {
                            val purchase: Purchase? = result.value
                            if (callPrioritizedListener == null) return@launchCall
                            val _data = Parcel.obtain()
                            try {
                                _data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnResultPurchaseListener")
                                // The repository may find no purchase, and the 0 flag tells the
                                // listener that the purchase is absent, so a lookup that finds
                                // nothing still gets an answer.
                                if (purchase != null) {
                                    _data.writeInt(1)
                                    purchase.writeToParcel(_data, 0)
                                } else {
                                    _data.writeInt(0)
                                }
                                callPrioritizedListener.binder.transact(
                                    1, _data,
                                    null, IBinder.FLAG_ONEWAY
                                )
                            } finally {
                                _data.recycle()
                            }
                        }
                        is Either.Left -> {callPrioritizedListener?.onFailure(toFailure(result.value))}
                    }
                }
                return true
            }

            5 -> {
                val productIds = data.createStringArrayList()
                val callPrioritizedListenerBinder = data.readStrongBinder()
                val callPrioritizedListener: ProductsListenerStub? = when (callPrioritizedListenerBinder) {
                    null -> null
                    else -> {
                        val parent = callPrioritizedListenerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnResultProductsListener")
                        if (parent is ProductsListenerStub) parent else ProductsListenerStub().apply { binder = callPrioritizedListenerBinder }
                    }
                }
                // Products pass the invoke method of a LoadProducts object as the action instead
                // of an inline lambda.
                launchCall(StatusEmitter(callPrioritizedListener, this, null), LoadProducts(service, productIds, callPrioritizedListener, this)::invoke)
                return true
            }

            6 -> {
                val purchaseToken = data.readString()
                val callPrioritizedListenerBinder = data.readStrongBinder()
                val callPrioritizedListener: ResultListenerStub? = when (callPrioritizedListenerBinder) {
                    null -> null
                    else -> {
                        val parent = callPrioritizedListenerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnResultListener")
                        if (parent is ResultListenerStub) parent else ResultListenerStub().apply { binder = callPrioritizedListenerBinder }
                    }
                }
                // Consuming hands the token, service, listener and this stub to ConsumePurchase
                // and passes its run method as the action.
                launchCall(ErrorEmitter(callPrioritizedListener, this, null), ConsumePurchase(purchaseToken!!, service,
                    callPrioritizedListener, this)::run)
                return true
            }

            7 -> {
                val purchaseToken = data.readString()
                val callPrioritizedListenerBinder = data.readStrongBinder()
                val callPrioritizedListener: ResultListenerStub? = when (callPrioritizedListenerBinder) {
                    null -> null
                    else -> {
                        val parent = callPrioritizedListenerBinder.queryLocalInterface("market.ruplay.store.core.billing.ipc.IOnResultListener")
                        if (parent is ResultListenerStub) parent else ResultListenerStub().apply { binder = callPrioritizedListenerBinder }
                    }
                }
                // Confirming mirrors case 6 but pairs the listener with ResultEmitter instead of
                // ErrorEmitter.
                launchCall(ResultEmitter(callPrioritizedListener, this, null), ConfirmPurchase(service, purchaseToken!!, callPrioritizedListener, this)::run)
                return true
            }

            else -> {
                // Unknown codes go to Binder.onTransact, which handles the system transaction
                // codes and returns false for anything else.
                return super.onTransact(code, data, reply, flags)
            }
        }
        // Only cases 1 and 2 reach this line, because they do not return on their own.
        return true
    }

    // Resolves the calling package's auth data, then runs the action or reports the auth failure
    private fun launchCall(emitter: Any, action: suspend (AppBillingAuth) -> Unit) {
        // Read before launch because getCallingUid reports the remote caller only while this
        // thread is handling the transaction; inside the coroutine it would report this process.
        val callerPackageName =
            service.packageManager.getNameForUid(Binder.getCallingUid())!!
        // Emitters arrive as Any and are cast here to a suspend function of TaskState, which
        // assumes that each emitter class implements that function type.
        @Suppress("UNCHECKED_CAST")
        service.scope.launch {
            AuthAndRun(service, this@BillingStub, callerPackageName, action, emitter as suspend (TaskState) -> Unit).run(this)
        }
    }
}
