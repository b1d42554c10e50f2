/*
 * Optional ActionField and products for a purchase, both reassignable like Checkout.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Purchase(
    var actionField: ActionField? = null,
    var products: MutableList<Product>? = null
)
