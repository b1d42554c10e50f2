/*
 * Holds a refund's optional action field and product list; both default to null.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Refund(
    val actionField: ActionField? = null,
    val products: List<Product>? = null
)
