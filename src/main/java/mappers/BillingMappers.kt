/*
 * Maps the payments SDK's purchase onto the store's model, matching type and state strings to enum
 * names without underscores, case ignored.
 */
package mappers

import app.billing.auth.OrderStatus
import app.billing.auth.ProductType
import com.sdkit.welritec.paylibpayment.api.Purchase as RemotePurchase
import market.ruplay.store.core.billing.model.Purchase

/** The payment server's product type ("CONSUMABLE", "NON_CONSUMABLE", ...); an unknown one is null. */
fun String.toProductType(): ProductType? =
    ProductType.entries.firstOrNull { it.name.equals(replace("_", ""), ignoreCase = true) }

/**
 * A null state, or one no OrderStatus name matches, gives a null order status.
 */
fun RemotePurchase.toPurchase() = Purchase(
    purchaseId, description, productId, productType?.toProductType(), applicationCode,
    OrderStatus.entries.firstOrNull { it.name.equals(state?.replace("_", ""), ignoreCase = true) },
    orderId, purchaseTime, amount, amountLabel, currency, quantity, language,
)
