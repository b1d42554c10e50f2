/*
 * Describes one line item of an EcommerceGA4 event; numeric values such as price, quantity,
 * discount and index are carried as strings.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.g4

/**
 * Only itemId and itemName are required and non-null; the location, creative, promotion and
 * parameters fields are var and may be filled in after construction.
 */
class EcommerceGA4Item(
    val itemId: String,
    val itemName: String,
    val itemListName: String? = null,
    val itemListId: String? = null,
    val index: String? = null,
    val itemBrand: String? = null,
    val itemCategory: String? = null,
    val itemCategory2: String? = null,
    val itemCategory3: String? = null,
    val itemCategory4: String? = null,
    val itemCategory5: String? = null,
    val itemVariant: String? = null,
    val affiliation: String? = null,
    val discount: String? = null,
    val coupon: String? = null,
    val price: String? = null,
    val currency: String? = null,
    val quantity: String? = null,
    var locationId: String? = null,
    var creativeName: String? = null,
    var creativeSlot: String? = null,
    var promotionId: String? = null,
    var promotionName: String? = null,
    var parameters: HashMap<String, Any>? = null
)
