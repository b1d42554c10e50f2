/*
 * Holds one ecommerce event's order-level fields as nullable strings, plus its EcommerceGA4Item
 * line items.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.g4

/**
 * Every field defaults to null except items, which starts as an empty list; the creative,
 * promotion, parameters and items fields stay reassignable.
 */
class EcommerceGA4(
    val transactionId: String? = null,
    val affiliation: String? = null,
    val value: String? = null,
    val currency: String? = null,
    val tax: String? = null,
    val shipping: String? = null,
    val shippingTier: String? = null,
    val paymentType: String? = null,
    val coupon: String? = null,
    val itemListName: String? = null,
    val itemListId: String? = null,
    var creativeName: String? = null,
    var creativeSlot: String? = null,
    var promotionId: String? = null,
    var promotionName: String? = null,
    var parameters: HashMap<String, Any>? = null,
    var items: List<EcommerceGA4Item> = ArrayList()
)
