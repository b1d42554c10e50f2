/*
 * ActionField and products for a click; both fields are read-only.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Click(
    val actionField: ActionField? = null,
    val products: MutableList<Product>? = null
)
