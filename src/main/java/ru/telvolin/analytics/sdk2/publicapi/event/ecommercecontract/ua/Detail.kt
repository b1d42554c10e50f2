/*
 * Nullable, read-only ActionField and product list for a detail view.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Detail(
    val actionField: ActionField? = null,
    val products: MutableList<Product>? = null
)
