/*
 * Holds a removal's action field, which can be reassigned after construction, and its optional
 * product list.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Remove(
    var actionField: ActionField? = null,
    val products: List<Product>? = null
)
