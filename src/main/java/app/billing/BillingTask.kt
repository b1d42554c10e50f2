/*
 * Runs one step of a chain of billing-library calls and their callbacks, with the step chosen by
 * kind and its inputs carried in three untyped slots. Kinds 0 to 3 form a chain around Apk: query
 * purchase history, compare the result with stored billing info, query SKU details for the entries
 * that come back, and turn those details into ProductInfo records. Kinds 4 to 7 and the fallback
 * branch form a second chain around AppDataLoader, AppStatusDao and AppCompanion. Each listener is
 * added to a shared set before its query is scheduled, and each result step removes its own
 * listener once it is done. A query step whose client is not ready re-queues itself inside a
 * RetryTask with a step-specific number.
 */
package app.billing

import app.store.data.AppDataLoader
import app.store.data.AppStatusDao
import app.ui.adapters.CodecWrapper
import app.ui.adapters.ConnectionHolder
import billinginfo.BillingInfo
import billinginfo.Period
import billinginfo.ProductInfo
import billinginfo.ProductType
import billinginfo.SafeRunnable
import purchases.AppCompanion
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.yandex.metrica.impl.ob.b3_2
import com.yandex.metrica.impl.ob.b_2
import com.yandex.metrica.impl.ob.e_2
import com.yandex.metrica.impl.ob.g_2
import com.yandex.metrica.impl.ob.i_2
import com.yandex.metrica.impl.ob.j_2
import dispatch.SwitchLambda

// One billing step, selected by kind; the constructors differ only in the order of their arguments.
class BillingTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : SafeRunnable() {

    // The flag only tells this overload apart from the primary constructor.
    constructor(kind: Int, second: Any?, third: Any?, first: Any?, flag: Boolean) :
        this(kind, first, second, third)

    constructor(apk: Apk, second: Any?, first: Any?, kind: Int) :
        this(kind, first, second, apk)

    /**
     * Each branch casts the slots to the types it expects, so a task built with the wrong kind or
     * the wrong slot order fails with a ClassCastException.
     */
    override fun runSafely() {
        when (kind) {
            0 -> {
                val connection = first as BillingConnection
                // When the client is ready, this queries purchase history for the type string in
                // second, with the Apk as the listener; otherwise the same task is re-run through
                // RetryTask with retry number 0.
                if (connection.billingClient.isReady)
                    connection.billingClient.queryPurchaseHistoryAsync(second as String, third as Apk)
                else
                    connection.executor.execute(RetryTask(this, 0))
            }
            1 -> {
                val apk = third as Apk
                val responseCode = (second as BillingResult).responseCode
                val sync = apk.sync
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchases = first as List<PurchaseHistoryRecord>?
                    if (purchases != null) {
                        val map = apk.collectBillingInfo(purchases)
                        val utilsProvider = apk.cancelHandler
                        val newOnes = utilsProvider.f().a(apk.billingInfo, map, utilsProvider.e())
                        // When the comparison returns nothing, the map is saved at once and no
                        // SKU-details query is made.
                        if (newOnes.isEmpty()) {
                            apk.saveBillingInfo(map, newOnes)
                        } else {
                            val callback = ProductJsonSerializer(apk, map, newOnes, 0)
                            val params = SkuDetailsParams.newBuilder()
                                .setType(apk.type)
                                .setSkusList(ArrayList(newOnes.keys))
                                .build()
                            // This listener carries the callback, the new entries and the sync
                            // object; it is registered in sync.tasks before the query is
                            // scheduled.
                            val skuListener = AppSerializer(
                                apk.type,
                                apk.executor,
                                apk.billingClient,
                                apk.cancelHandler,
                                callback,
                                newOnes,
                                sync
                            )
                            (sync.tasks as HashSet<Any?>).add(skuListener)
                            // Schedules kind 2 with the params in second and the listener in
                            // first, because the Apk constructor maps its arguments as (third,
                            // second, first, kind).
                            apk.workExecutor.execute(BillingTask(apk, params, skuListener, 2))
                        }
                    }
                }
                // This runs on every path, including error codes and a null history list, so the
                // Apk is always taken out of sync once its callback has been handled.
                sync.removeListener(apk)
            }
            2 -> {
                val apk = third as Apk
                // When the client is not ready, the retry goes to apk.executor with retry number
                // 1, while the first attempt was scheduled on workExecutor.
                if (apk.billingClient.isReady)
                    apk.billingClient.querySkuDetailsAsync(second as SkuDetailsParams,
                        first as AppSerializer)
                else
                    apk.executor.execute(RetryTask(this, 1))
            }
            3 -> {
                val serializer = first as AppSerializer
                if ((second as BillingResult).responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuDetailsList = third as List<SkuDetails>?
                    if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        val purchasesMap = serializer.collectPurchases()
                        val products = mutableListOf<ProductInfo>().apply {
                            // Only SKUs that have an entry in billingInfoMap produce a
                            // ProductInfo; the matching Purchase may be absent, and then the
                            // signature becomes "", auto-renewing becomes false and the original
                            // JSON becomes "{}".
                            skuDetailsList.forEach { details ->
                                val productInfo = serializer.billingInfoMap[details.sku] as BillingInfo?
                                val purchase = purchasesMap[details.sku] as Purchase?
                                if (productInfo != null) {
                                    // The free trial takes priority: with a trial of "P1W", the
                                    // intro price is 0, the period is parsed from "P1W" and the
                                    // cycle count is 1. With no trial, the intro price, intro
                                    // period and intro cycles from the details are used instead.
                                    add(
                                        ProductInfo(
                                            b_2.d(details.type),
                                            details.sku,
                                            1,
                                            details.priceAmountMicros,
                                            details.priceCurrencyCode,
                                            if (details.freeTrialPeriod.isEmpty()) details.introductoryPriceAmountMicros else 0L,
                                            if (details.freeTrialPeriod.isEmpty()) Period.parse(details.introductoryPricePeriod) else Period.parse(
                                                details.freeTrialPeriod
                                            ),
                                            if (details.freeTrialPeriod.isEmpty()) {
                                                // Any Throwable from the typed getter is caught
                                                // here, so a failure of this call alone does not
                                                // drop the product.
                                                try {
                                                    details.introductoryPriceCycles
                                                } catch (e: Throwable) {
                                                    // Fall back to reflection, reading the cycle count as a string
                                                    try {
                                                        // This reflective fallback only succeeds if the
                                                        // method returns a String or null. A different
                                                        // return type, or text that is not numeric, ends in
                                                        // the catch below.
                                                        val cycles = details.javaClass
                                                            .getMethod("getIntroductoryPriceCycles")
                                                            .invoke(details) as String?
                                                        if (cycles != null) cycles.toInt() else 0
                                                    } catch (e: Throwable) {
                                                        // When both attempts fail, the cycle count is 0.
                                                        0
                                                    }
                                                }
                                            } else 1,
                                            Period.parse(details.subscriptionPeriod),
                                            purchase?.signature ?: "",
                                            productInfo.purchaseToken,
                                            productInfo.purchaseTime,
                                            purchase?.isAutoRenewing ?: false,
                                            purchase?.originalJson ?: "{}"
                                        )
                                    )
                                }
                            }
                        }
                        (serializer.utilsProvider.d() as b3_2).a(products)
                        // The callback runs only after the product list has been handed to the
                        // object returned by d().
                        serializer.callback.call()
                    }
                }
                // The serializer is removed from sync whatever the response was.
                serializer.sync.removeListener(serializer)
            }
            4 -> {
                // This is the same query as kind 0, but for a ConnectionHolder; the AppDataLoader
                // is the history listener, and the retry uses number 3.
                if (((first as ConnectionHolder).billingClient as BillingClient).isReady) {
                    ((first as ConnectionHolder).billingClient as BillingClient).queryPurchaseHistoryAsync(
                        second as String,
                        third as AppDataLoader
                    )
                } else {
                    ((first as ConnectionHolder).utilsProvider as j_2).a().execute(RetryTask(this, 3))
                }
            }
            5 -> {
                val loader = second as AppDataLoader
                // In this kind, first holds the records, second holds the loader and third holds
                // the result.
                val billingResult = third as BillingResult
                val helper = loader.helper as CodecWrapper
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchases = first as List<PurchaseHistoryRecord>?
                    if (purchases != null) {
                        // If more than one record lists the same SKU, the later record overwrites
                        // the earlier value, while the key keeps its first insertion position.
                        val products = LinkedHashMap<String, BillingInfo>()
                        // The type string maps "inapp" to INAPP and "subs" to SUBS, and any other
                        // value to UNKNOWN; every entry is created with 0L as its last field.
                        purchases.forEach { record ->
                            record.skus.forEach { sku ->
                                products[sku] =
                                    BillingInfo(
                                        when ((loader.consumerContext as String)) {
                                            "inapp" -> ProductType.INAPP
                                            "subs" -> ProductType.SUBS
                                            else -> ProductType.UNKNOWN
                                        },
                                        sku,
                                        record.purchaseToken,
                                        record.purchaseTime,
                                        0L
                                    )
                            }
                        }

                        (loader.dataSource as j_2).let {
                            val newProducts =
                                it.f().a(loader.database as i_2, products, it.e())
                            // When the comparison yields nothing, the full product map goes
                            // straight to g_2.a and no SKU-details query is made.
                            if (newProducts.isEmpty()) {
                                g_2.a(
                                    products,
                                    newProducts,
                                    loader.consumerContext as String,
                                    it.e()
                                )
                            } else {
                                val skus = newProducts.keys.toList()
                                val listener = SwitchLambda(9, loader, products, newProducts)
                                val params = SkuDetailsParams.newBuilder()
                                    .setType(loader.consumerContext as String)
                                    .setSkusList(skus)
                                    .build()
                                // The fields set here are the ones the fallback branch reads when
                                // the SKU details arrive, so each of them must be filled before
                                // the query runs.
                                val skuListener = AppStatusDao()
                                skuListener.type = loader.consumerContext as String
                                skuListener.billingClient = loader.keyOrCompilation as BillingClient
                                skuListener.utilsProvider = loader.dataSource as j_2
                                skuListener.listener = listener
                                skuListener.purchaseHistoryRecords = purchases
                                skuListener.billingLibraryConnectionHolder = loader.helper as CodecWrapper
                                (helper.listeners as LinkedHashSet<Any?>).add(skuListener)
                                // The flag constructor takes (kind, second, third, first), so kind
                                // 6 receives the loader in second, the params in third and the
                                // listener in first.
                                it.c().execute(BillingTask(6, loader, params, skuListener, false))
                            }
                        }
                    }
                }
                // The loader is removed from the helper's listeners on every path, including when
                // the response is not OK.
                helper.removeListener(loader)
            }
            6 -> {
                // This is kind 6: it queries SKU details with the AppStatusDao as the listener,
                // and when the client is not ready it retries with number 4.
                if (((second as AppDataLoader).keyOrCompilation as BillingClient).isReady) {
                    ((second as AppDataLoader).keyOrCompilation as BillingClient).querySkuDetailsAsync(
                        third as SkuDetailsParams,
                        first as AppStatusDao
                    )
                } else {
                    ((second as AppDataLoader).dataSource as j_2).a().execute(RetryTask(this, 4))
                }
            }
            7 -> {
                val response = second as AppCompanion
                // In this kind, first holds the current purchases and third holds the query
                // result.
                if ((third as BillingResult).responseCode == BillingClient.BillingResponseCode.OK) {
                    val billingHistory = LinkedHashMap<String, Purchase>()
                    for (purchase in first as List<Purchase>) {
                        for (sku in purchase.skus) {
                            billingHistory[sku] = purchase
                        }
                    }
                    val skuHistory = LinkedHashMap<String, PurchaseHistoryRecord>()
                    for (purchaseHistoryRecord in response.purchaseHistoryRecords as List<PurchaseHistoryRecord>) {
                        for (sku in purchaseHistoryRecord.skus) {
                            skuHistory[sku] = purchaseHistoryRecord
                        }
                    }

                    (response.skuDetails as List<SkuDetails>).mapNotNull { skuDetail ->
                        skuHistory[skuDetail.sku]?.let { history ->
                            e_2.a(
                                history,
                                skuDetail,
                                billingHistory[skuDetail.sku]
                            )
                        }
                    }.let { products ->
                        ((response.utilsProvider as j_2).d() as b3_2).a(products)
                        (response.callback as SwitchLambda).invoke()
                    }
                }
                (response.connectionHolder as CodecWrapper).removeListener(response)
            }
            else -> {
                // This is the fallback branch, used for any kind other than 0 to 7. Here second is
                // the AppStatusDao, third is the result and first is the SKU-details list.
                val skuListener = second as AppStatusDao
                val responseCode = (third as BillingResult).responseCode
                val holder = skuListener.billingLibraryConnectionHolder as CodecWrapper
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuDetailsList = first as List<SkuDetails>?
                    if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        // The AppCompanion copies the settings stored on the AppStatusDao together
                        // with the details list. It is registered with the holder before
                        // DispatchTask is scheduled on the c() executor.
                        val purchasesListener = AppCompanion(
                            skuListener.type as String,
                            skuListener.utilsProvider as j_2,
                            skuListener.listener as SwitchLambda,
                            skuListener.purchaseHistoryRecords as List<PurchaseHistoryRecord>,
                            skuDetailsList,
                            skuListener.billingLibraryConnectionHolder as CodecWrapper
                        )
                        (holder.listeners as LinkedHashSet<Any?>).add(purchasesListener)
                        (skuListener.utilsProvider as j_2).c().execute(DispatchTask(2, skuListener, purchasesListener))
                    }
                }
                // The AppStatusDao is removed from the holder on every path, after any
                // AppCompanion has been registered.
                holder.removeListener(skuListener)
            }
        }
    }
}
